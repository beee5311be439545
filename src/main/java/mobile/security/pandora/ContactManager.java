package mobile.security.pandora;

import android.content.Context;
import android.text.TextUtils;

import mguard.Configuration;

import mobile.security.database.ContactDal;
import mobile.security.pandora.entity.ListEntity;

/**
 * 黑白名单管理，封装了对Contact表的相关操作
 * 
 */
public class ContactManager {
	private ContactDal contactDal;
	private Context context;

	public ContactManager(Context context) {
		this.context = context;
		contactDal = new ContactDal(this.context);
	}

	/**
	 * 插入指定联系人，number为空时使用"未知号码"
	 * 
	 * @param name
	 * @param number
	 * @param listType
	 * @param phoneType
	 * @return
	 */
	public boolean addContact(String name, String number, int listType,
			int phoneType) {
		boolean b = false;
		Configuration.EngineConfiguration ec = Configuration.createEngineConfiguration(context);
		// The block type is stored as a string. parseInt throws NumberFormatException on
		// non-numeric text, and this method does not catch it.
		int type = Integer.parseInt(ec.getBlockType());
		if(TextUtils.isEmpty(number))
			number = "未知号码";
		// 仅在拦截类型为0或4且号码不在类型1的名单中时插入
		if(type == 0 || type == 4){
			// This runs after the empty-number substitution, so an empty number is looked up as
			// the placeholder text.
			if(exist(number, 1)){
				// b is still false here. So any other block type, or a number already in list type
				// 1, returns false without writing.
				return b;
			}
			b = contactDal.insertContact(name, number, listType, phoneType);
		}
		return b;
	}

	/**
	 * 根据id删除联系人信息
	 * 
	 * @param id
	 * @return
	 */
	public boolean deleteContact(int id) {
		return contactDal.deleteContact(id);
	}

	/**
	 * 删除指定号码的联系人
	 * 
	 * @param number
	 * @param type
	 * @return
	 */
	public boolean deleteContact(String number, int type) {
		// Deletes by number within the given list type. Removing a row by id uses the int overload
		// instead.
		return contactDal.deleteContact(number, type);
	}

	/**
	 * 判断指定联系人是否存在黑白名单中
	 * 
	 * @param number
	 * @param type
	 * @return
	 */
	public boolean exist(String number, int type) {
		return contactDal.exits(number, type);
	}
	/**
	 * 判断指定联系人是否存在黑白名单中
	 * 
	 * @param number
	 * @param type
	 * @param interceptAll
	 * @return
	 */
	public boolean exist(String number, int type,int interceptAll) {
		return contactDal.exits(number, type,interceptAll);
	}

	/**
	 * 不加联系人类型，判断指定联系人是否存在黑(客)名单中
	 * 
	 * @param number
	 * @return
	 */
	public boolean exits(String number) {
		return contactDal.exits(number);
	}

	/**
	 * 根据电话获取联系人，集一人信息，可判断是否存在
	 * 
	 * @param number
	 * @return
	 */
	public ListEntity getContact(String number) {
		return contactDal.getContact(number);
	}

	/**
	 * 根据电话和联系人类型获取黑白名单联系人，集一人信息，可判断是否存在
	 * 
	 * @param number
	 * @return
	 */
	public ListEntity getContact(String number, int type) {
		return contactDal.getContact(number, type);
	}

	/**
	 * 修改联系人的拦截号码状态
	 * 
	 * @param id
	 * @param type
	 * @param phoneType
	 * @return
	 */
	public boolean updateContact(int id, int type, int phoneType) {
		return contactDal.updateContact(id, type, phoneType);
	}

}
