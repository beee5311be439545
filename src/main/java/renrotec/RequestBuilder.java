package renrotec;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
	public static String buildDeviceInfoRequest(Context context) throws PackageManager.NameNotFoundException, JSONException{
		JSONObject deviceInfo = new JSONObject();
		deviceInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		deviceInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		deviceInfo.put("UUID", 116);
		deviceInfo.put("version_name", DeviceInfo.getAppVersionName(context));
		deviceInfo.put("system_version", DeviceInfo.getOsVersion());
		deviceInfo.put("phone_model", DeviceInfo.getDeviceBrandInfo(context));
		return Base64Codec.encodeString(deviceInfo.toString(), "utf-8");
	}
	public static String buildVersionRequest(Context context, String version) throws JSONException{
		JSONObject versionInfo = new JSONObject();
		versionInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		versionInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		versionInfo.put("UUID", 65);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("version", version);
		bodyArray.put(bodyInfo);
		versionInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(versionInfo.toString(), "utf-8");
	}
	//设置好友检查json串
	public static String buildFriendCheckRequest(Context context, String phoneNo, int isFavor) throws JSONException{
		JSONObject checkFriendInfo = new JSONObject();
		checkFriendInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		checkFriendInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		checkFriendInfo.put("UUID", 57);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("PhoneNo", phoneNo);
		bodyInfo.put("IsFriends", 0);
		bodyArray.put(bodyInfo);
		checkFriendInfo.put("Message-body", bodyArray);		
		return Base64Codec.encodeString(checkFriendInfo.toString(), "utf-8");		
	}
	//设置反馈邮件json串
	public static String buildFeedbackRequest(Context context, String feedback, String email) throws JSONException{
		JSONObject feedbackInfo = new JSONObject();
		feedbackInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		feedbackInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		feedbackInfo.put("UUID", 22);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("Message", feedback);
		bodyInfo.put("Email", email);
		bodyArray.put(bodyInfo);		
		feedbackInfo.put("Message-body", bodyArray);	
		return Base64Codec.encodeString(feedbackInfo.toString(), "utf-8");	
	}
	public static String buildKeyStateRequest(Context context, String timeStamp, String virLastId, String lastUpdate) throws JSONException{
		JSONObject keyStateInfo = new JSONObject();
		keyStateInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		keyStateInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		keyStateInfo.put("UUID", 65);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("KeyLastTime", timeStamp);
		bodyInfo.put("VirusLastID", virLastId);
		bodyInfo.put("WhiteLtLTime", lastUpdate);
		bodyArray.put(bodyInfo);
		keyStateInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(keyStateInfo.toString(), "utf-8");		
	}	
	//设置上报使用统计数据的json串
	public static String buildUsageRequest(Context context, List<StatRecord> records) throws JSONException{
		JSONObject usageInfo = new JSONObject();
		usageInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		usageInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		usageInfo.put("UUID", 84);
		JSONArray bodyArray = new JSONArray();
		for(int i = 0; i < records.size(); i++){
			JSONObject bodyInfo = new JSONObject();
			StatRecord record = records.get(i);
			bodyInfo.put("Func", record.functionCode);
			bodyInfo.put("Time", record.time);
			bodyArray.put(i, bodyInfo);
		}
		usageInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(usageInfo.toString(), "utf-8");		
	}	
	//设置上报短信的json串
	public static String buildReportRequest(Context context, QueryRequest smsInfo) throws JSONException{
		JSONObject reportInfo = new JSONObject();
		reportInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		reportInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		reportInfo.put("UUID", 2);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("Address", smsInfo.address);
		bodyInfo.put("ReportType", smsInfo.reportType);
		bodyInfo.put("ReportCtt", smsInfo.reportContent);
		bodyArray.put(0, bodyInfo);
		reportInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(reportInfo.toString(), "utf-8");		
	}
	//设置事件上报的json串
	public static String buildEventRequest(Context context, JSONArray bodyArray) throws PackageManager.NameNotFoundException, JSONException{
		JSONObject eventInfo = new JSONObject();
		eventInfo.put("Message", "event");
		eventInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		eventInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		eventInfo.put("UUID", 29);
		eventInfo.put("VersionName", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		eventInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(eventInfo.toString(), "utf-8");		
	}
	public static String buildUpdateRequest(Context context) throws PackageManager.NameNotFoundException, JSONException{
		JSONObject updateInfo = new JSONObject();
		updateInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		updateInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		updateInfo.put("UUID", 1);
		JSONArray bodyArray = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("Version", DeviceInfo.getAppVersionName(context));
		bodyInfo.put("System", DeviceInfo.getBuildInfo());
		bodyInfo.put("Type", 1);
		bodyInfo.put("Channel", "101");
		bodyArray.put(bodyInfo);
		updateInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(updateInfo.toString(), "utf-8");
	}	
	//短信列表加密后放入MsgCtt
	public static String buildSmsBackupRequest(Context context, List<SmsHistory> histories) throws PackageManager.NameNotFoundException, 
		InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, 
		IllegalBlockSizeException, NoSuchPaddingException, JSONException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String[] actionNames = context.getResources().getStringArray(R.array.block_type_array);
		JSONObject backupInfo = new JSONObject();		
		backupInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		backupInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		backupInfo.put("VersionName", DeviceInfo.getAppVersionName(context));
		backupInfo.put("UUID", 63);
		JSONObject bodyInfo = new JSONObject();
		String randomkey = RandomStringUtil.randomString(8);
		bodyInfo.put("KeyInfo", randomkey);
		JSONArray ctts = new JSONArray();
		for(SmsHistory smsInfo : histories){
			JSONObject ctt = new JSONObject();
			ctt.put("PhoneNo", smsInfo.address);
			ctt.put("InterceptState", 1);
			ctt.put("Mode", actionNames[smsInfo.errorCode]);
			ctt.put("Content", smsInfo.body);
			ctt.put("Time", sdf.format(new Date(smsInfo.date)));
			ctts.put(ctt);
		}
		bodyInfo.put("MsgCtt", DesCipher.encryptDes(ctts.toString(), randomkey));
		backupInfo.put("Message-body", bodyInfo);
		return Base64Codec.encodeString(backupInfo.toString(), "utf-8");		
	}
	//设置事件上报数据串
	public static String buildLogRequest(Context context, JSONArray bodyArray) throws PackageManager.NameNotFoundException, JSONException{
		JSONObject logInfo = new JSONObject();
		logInfo.put("Message", "event");
		logInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		logInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		logInfo.put("UUID", 73);
		logInfo.put("VersionName", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		logInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(logInfo.toString(), "utf-8");		
	}
	//设置版本检测的json串
	public static String buildVersionCheckRequest(Context context) throws PackageManager.NameNotFoundException, JSONException{
		JSONObject checkInfo = new JSONObject();
		checkInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		checkInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		checkInfo.put("UUID", 23);
		JSONArray ctt = new JSONArray();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("Version", DeviceInfo.getAppVersionName(context));
		bodyInfo.put("MD5", "");
		bodyInfo.put("Type", 2);
		ctt.put(bodyInfo);
		checkInfo.put("Message-body", ctt);
		return Base64Codec.encodeString(checkInfo.toString(), "utf-8");
	}
	public static String buildMd5QueryRequest(Context context, List<String> md5s) throws JSONException{
		JSONObject md5Info = new JSONObject();
		md5Info.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		md5Info.put("IMEI", DeviceInfo.getDeviceId3(context));
		md5Info.put("UUID", 109);
		JSONArray bodyArray = new JSONArray();
		for(int i = 0; i < md5s.size(); i++){
			JSONObject bodyInfo = new JSONObject();			
			bodyInfo.put("MD5", md5s.get(i));
			bodyArray.put(i, bodyInfo);
		}
		md5Info.put("Message-body", bodyArray);
		return Base64Codec.encodeString(md5Info.toString(), "utf-8");		
	}
	//设置上传短信的json串
	public static String buildSmsReportRequest(Context context, List<DataRecord> records) throws PackageManager.NameNotFoundException, JSONException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		JSONObject reportInfo = new JSONObject();
		reportInfo.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		reportInfo.put("IMEI", DeviceInfo.getDeviceId3(context));
		reportInfo.put("VersionName", DeviceInfo.getAppVersionName(context));
		reportInfo.put("UUID", 3);
		JSONArray bodyArray = new JSONArray();
		for(int i = 0; i < records.size(); i++){
			JSONObject bodyInfo = new JSONObject();
			DataRecord smsInfo = records.get(i);
			bodyInfo.put("Address", smsInfo.name);
			bodyInfo.put("Subject", smsInfo.number);
			bodyInfo.put("Body", smsInfo.text);
			bodyInfo.put("Time", sdf.format(new Date(smsInfo.time)));
			bodyInfo.put("ReportType", smsInfo.type);
			bodyInfo.put("ReportCtt", smsInfo.extra);
			bodyArray.put(i, bodyInfo);
		}
		reportInfo.put("Message-body", bodyArray);
		return Base64Codec.encodeString(reportInfo.toString(), "utf-8");		
	}
	public static String buildMd5BatchRequest(Context context, List<String> md5s) throws JSONException{
		JSONObject md5Info = new JSONObject();
		md5Info.put("IMSI", DeviceInfo.getSimSubscriberId(context));
		md5Info.put("IMEI", DeviceInfo.getDeviceId3(context));
		md5Info.put("UUID", 78);
		JSONArray bodyArray = new JSONArray();
		for(int i = 0; i < md5s.size(); i++){
			JSONObject bodyInfo = new JSONObject();			
			bodyInfo.put("MD5", md5s.get(i));
			bodyArray.put(i, bodyInfo);
		}
		md5Info.put("Message-body", bodyArray);
		return Base64Codec.encodeString(md5Info.toString(), "utf-8");		
	}

}
