package mobile.security.cloud;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import mobile.security.pandora.entity.SmsEntity;
import mobile.security.utils.HttpUtil;
import mobile.security.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与云端服务通信
 */
public class CloudManager {

	private static final String TAG = "cloud";

	/** 单例模式 */
	private static CloudManager instance = null;

	private Context mContext;

	private CloudManager(Context context) {
		mContext = context;
	}

	public static String dateToStrLong(java.util.Date dateDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(dateDate);
	}

	/**
	 * 单例
	 * @param context
	 * @return
	 */
	public static CloudManager getInstance(Context context) {
		if (instance == null) {
			instance = new CloudManager(context);
		}
		return instance;
	}

	/**
	 * Description :标注短信号码
	 * @param phoneNo ：待标注的号码
	 * @param noType ：号码类型
	 * @throws JSONException
	 *         int -1 请求失败， 0 标注失败，1 成功
	 */
	public int markePhone(String phoneNo, int noType) throws JSONException {
		JSONObject phoneObject = new JSONObject();
		JSONArray phoneArray = new JSONArray();
		phoneObject.put("PhoneNo", phoneNo);
		phoneObject.put("NoSource", 1);
		phoneObject.put("NoType", noType);
		phoneObject.put("MsgContent", "");
		phoneObject.put("ReportType", "");
		phoneArray.put(phoneObject);
		Log.d(TAG, "标注号码  json=" + phoneArray.toString());
		final HttpUtil httpUtil = HttpUtil.getInstanse();
		JSONArray result = httpUtil.post2Traget(httpUtil.setHttpParams(mContext, 39, phoneArray));
		Log.d(TAG, "标注号码  结果" + result);
		boolean isSuccess = false;
		if (result != null && result.length() > 0) {
			JSONObject jsonObject = result.getJSONObject(0);
			isSuccess = jsonObject.getBoolean(JsonItem.JNAME_RESULT);
		} else {
			return -1;
		}
		return isSuccess == true ? 1 : 0;
	}

	/**
	 * 销毁实例
	 */
	public void recycle() {
		mContext = null;
		instance = null;
	}

	/**
	 * 用户上传手机里的短信等信息
	 * @param list ： 待上传的短信列表
	 * @param reportType ：举报类型
	 * @return
	 * @throws JSONException
	 *         int -1 请求失败，0 上传失败，1 成功
	 */
	public int reportSms(List<SmsEntity> list, int reportType) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		SmsEntity smsEntity = null;
		for (int i = 0; i < list.size(); i++) {
			smsEntity = list.get(i);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(JsonItem.JNAME_SMS_REPORT_REASON, reportType);
			jsonObject.put(JsonItem.JNAME_ADDRESS, smsEntity.getAddress());
			jsonObject.put(JsonItem.JNAME_BODY, smsEntity.getBody());
			jsonObject.put(JsonItem.JNAME_SUBJECT, smsEntity.getSubject());
			String time = dateToStrLong(new java.util.Date(smsEntity.getDate()));
			jsonObject.put(JsonItem.JNAME_TIME, time);
			jsonArray.put(jsonObject);
		}
		final HttpUtil httpUtil = HttpUtil.getInstanse();
		JSONArray result = httpUtil.post2Traget(httpUtil.setHttpParams(mContext, 3, jsonArray));
		boolean flag = false;
		if (result != null && result.length() > 0) {
			JSONObject jsonObject = result.getJSONObject(0);
			flag = jsonObject.getBoolean(JsonItem.JNAME_RESULT);
		} else {
			return -1;
		}
		return flag == true ? 1 : 0;
	}

	/**
	 * 请求有关号码的属性
	 * @param phoneNo ：查询号码
	 * @param isFriend : IsFriends 参数
	 * @throws JSONException
	 */
	public CloudSearchEntrty searchPhone(String phoneNo, int isFriend) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		final HttpUtil httpUtil = HttpUtil.getInstanse();
		jsonObject.put("PhoneNo", phoneNo);
		jsonObject.put("IsFriends", isFriend);
		jsonArray.put(jsonObject);
		Log.d(TAG, "查询号码  json=" + jsonArray.toString());
		CloudSearchEntrty entrty = null;
		JSONArray result = httpUtil.post2Traget(httpUtil.setHttpParams(mContext, 57, jsonArray));
		if (result != null && result.length() > 0) {
			JSONObject obj = result.getJSONObject(0);
			entrty = new CloudSearchEntrty(obj.getString("Belong"), obj.getString("Operator"), obj.getString("Describe"),
			    obj.getString("IsVerify"), obj.getString("Content"));
		}
		Log.d(TAG, "查询号码  结果" + entrty);
		return entrty;
	}

}
