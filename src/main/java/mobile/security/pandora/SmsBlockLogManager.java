/*
 * Forwards each SMS block log operation to an SMSBlockLogDal built from the given Context and
 * returns the DAL's result unchanged, with no state or checks of its own.
 */
package mobile.security.pandora;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.database.SMSBlockLogDal;
import mobile.security.pandora.entity.SmsEntity;

/**
 * 短信拦截记录管理，封装了对smsBlockLog表的相关操作
 * 
 */
public class SmsBlockLogManager {

	private SMSBlockLogDal smsBlockLogDal;
	private Context context;

	public SmsBlockLogManager(Context context) {
		this.context = context;
		smsBlockLogDal = new SMSBlockLogDal(this.context);
	}
	/**
	 * 删除所有拦截短信记录
	 * 
	 * @return
	 */
	public boolean deleteSMSBlockLog() {

		return smsBlockLogDal.deleteSMSBlockLog();
	}
	/**
	 * 删除拦截短信记录
	 * 
	 * @param id
	 * @return
	 */
	public boolean deleteSMSBlockLog(int id) {
		return smsBlockLogDal.deleteSMSBlockLog(id);
	}

	/**
	 * 获取已拦截短信总数
	 * 
	 * @return
	 */
	public int getCount() {
		return smsBlockLogDal.getCount();
	}
	/**
	 * 获取未读的拦截短信总数
	 * 
	 * @return
	 */
	public int getNoReadCount() {
		return smsBlockLogDal.getNoReadCount();
	}
	/**
	 * 获取已拦截的短信记录的集合
	 * 
	 * @return
	 */
	public ArrayList<SmsEntity> getSmsBlockList() {
		return smsBlockLogDal.getSmsBlockList();
	}

	/**
	 * Same as the no-argument listing, but passes number through to the DAL's per-number query.
	 */
	public ArrayList<SmsEntity> getSmsBlockList(String number) {
		return smsBlockLogDal.getSmsBlockList(number);
	}

	/**
	 * Arguments are forwarded in the same order, and the DAL's boolean is returned as is.
	 */
	public boolean insertSMSBlockLog(String number, long date, String subject,
			String address, int listType) {
		return smsBlockLogDal
				.insertSMSBlockLog(number, date, subject, address, listType);
	}

	/**
	 * Hands the whole entity to the DAL's insertTemp and returns its boolean.
	 */
	public boolean insertTemp(SmsEntity entity) {
		return smsBlockLogDal.insertTemp(entity);
	}
}
