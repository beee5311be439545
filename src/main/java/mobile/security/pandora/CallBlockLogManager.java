/*
 * Forwards every call-block log operation to a CallBlockLogDal built from the given Context and
 * returns its result unchanged, adding no validation, caching or state of its own.
 */
package mobile.security.pandora;

import android.content.Context;

import java.util.ArrayList;

import mobile.security.database.CallBlockLogDal;
import mobile.security.pandora.entity.InterceptCallLogEntity;

/**
 * 来电拦截记录管理，封装了对CallBlockLog表的相关操作
 * 
 */
public class CallBlockLogManager {

	/**
	 * Created once in the constructor and used by every method, so each manager instance holds its
	 * own DAL.
	 */
	private CallBlockLogDal callBloackLogDal;
	private Context context;

	public CallBlockLogManager(Context context) {
		this.context = context;
		callBloackLogDal = new CallBlockLogDal(this.context);
	}

	/**
	 * 删除所有来电拦截记录
	 * 
	 * @return
	 */
	public boolean deleteCallBlock() {
		return callBloackLogDal.deleteCallBlock();

	}

	/**
	 * 删除指定的来电拦截记录
	 * 
	 * @param id
	 * @return
	 */
	public boolean deleteCallBlock(int id) {
		return callBloackLogDal.deleteCallBlock(id);
	}

	/**
	 * 获取已拦截的电话记录
	 * 
	 * @return
	 */
	public ArrayList<InterceptCallLogEntity> getCallBlockList() {
		return callBloackLogDal.getCallBlockList();
	}

	/**
	 * 获取已拦截电话总数
	 * 
	 * @return
	 */
	public int getCount() {
		return callBloackLogDal.getCount();
	}

	/**
	 * 获取未读的拦截电话记录总数
	 * 
	 * @return
	 */
	public int getNoReadCount() {
		return callBloackLogDal.getNoReadCount();
	}

	/**
	 * 添加拦截电话记录
	 * 
	 * @param number
	 * @param date
	 * @param phoneType
	 * @param readState
	 * @return
	 */
	public boolean insertCallBlock(String number, long date, int phoneType,
			int readState) {

		// Arguments pass through in the same order; any handling of a null or empty number is left
		// to the DAL.
		return callBloackLogDal
				.insertCallBlock(number, date, phoneType, readState);
	}

	/**
	 * 更新已拦截的电话记录的读取状态
	 * 
	 * @param id
	 * @param readState
	 * @return
	 */
	public boolean updateReadState(int id, int readState) {
		return callBloackLogDal.updateReadState(id, readState);
	}

}
