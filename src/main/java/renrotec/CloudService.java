package renrotec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

public class CloudService {
	/** 云端接口地址，服务器地址可由系统属性 renrotec.cloud.url 指定（每次请求时读取） */
	static String cloudUrl() {
		return System.getProperty("renrotec.cloud.url", "http://203.0.113.10:10453") + "/MobileSecurityManager/Cloud/getAndroidResult";
	}
	private static CloudService instance;
	private Context context;
	private CloudService(Context context){
		this.context = context;
	}
	public static CloudService getInstance(Context context){
		if(context == null && instance == null){
			throw new IllegalArgumentException("Argument context can't be null!!!");
		}else{
			if(instance == null){
				instance = new CloudService(context);
			}
		}
		return instance;
	}
	//判断是否联网
	public static boolean isNetworkAvailable(Context context){
		boolean isNetworkAVailable = false;
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivity != null){
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if(info != null){
				for(int i = 0; i < info.length; i++){
					if(info[i].getState() == NetworkInfo.State.CONNECTED){						
						isNetworkAVailable = true;						
						break;
					}
				}
			}
		}
		return isNetworkAVailable;
	}
	//判断网络类型
	public int getNetworkType(){
		int type = -1;
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if(info != null && info.isAvailable()){
			if(info.getType() == ConnectivityManager.TYPE_MOBILE){
				type = 0;
			}else if(info.getType() == ConnectivityManager.TYPE_WIFI){
				type = 1;
			}
		}		
		return type;
	}
	//向云端发送数据请求服务
	public HttpPostTask queryMd5s(Context context, List<String> md5s, ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildMd5QueryRequest(context, md5s);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
		return postTask;
	}	
	//检查朋友的状态
	public void checkFriendStatus(Context context, String phoneno, int favorite, 
		ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildFriendCheckRequest(context, phoneno, favorite);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	public void submitKeyState(Context context, String timeStamp, String virLastId, String lastUpdate, 
		ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildKeyStateRequest(context, timeStamp, virLastId, lastUpdate);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	//提交反馈信息
	public void submitFeedback(Context context, String feedback, String email, ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildFeedbackRequest(context, feedback, email);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}		
	//上报版本信息
	public void checkVersion(Context context, String version, ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildVersionRequest(context, version);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}	
	//上报手机信息
	public void checkDeviceInfo(Context context, ResultCallback callback) throws PackageManager.NameNotFoundException, JSONException{
		String requestBody = RequestBuilder.buildDeviceInfoRequest(context);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	//上报短信
	public void reportSpam(Context context, QueryRequest smsInfo, ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildReportRequest(context, smsInfo);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	//上报事件
	public void sendEvent(Context context, JSONArray bodyArray, ResultCallback cb) throws PackageManager.NameNotFoundException, JSONException{
		String requestBody = RequestBuilder.buildEventRequest(context, bodyArray);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, cb);
		postTask.execute();
	}
	//上传使用量统计
	public void uploadUsage(List<StatRecord> records, ResultCallback callback) throws JSONException {
		String requestBody = RequestBuilder.buildUsageRequest(context, records);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	public void checkUpdate(ResultCallback callback) throws PackageManager.NameNotFoundException, JSONException {
		String requestBody = RequestBuilder.buildUpdateRequest(context);				
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	public void sendLog(Context context, JSONArray bodyArray, ResultCallback callback) throws PackageManager.NameNotFoundException, JSONException{
		String requestBody = RequestBuilder.buildLogRequest(context, bodyArray);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	//版本检测
	public void checkVersionStatus(ResultCallback callback) throws PackageManager.NameNotFoundException, JSONException {
		String requestBody = RequestBuilder.buildVersionCheckRequest(context);				
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	public void queryMd5Batch(Context context, List<String> md5s, ResultCallback callback) throws JSONException{
		String requestBody = RequestBuilder.buildMd5BatchRequest(context, md5s);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();
	}
	//上报短信
	public void uploadSmsReports(Context context, List<DataRecord> records,
			ResultCallback callback) throws PackageManager.NameNotFoundException,
			JSONException {
		String requestBody = RequestBuilder.buildSmsReportRequest(context, records);
		HttpPostTask postTask = new HttpPostTask(cloudUrl(), requestBody, callback);
		postTask.execute();		
	}
	public void backupSms(List<SmsHistory> histories, ResultCallback callback) throws PackageManager.NameNotFoundException, InvalidAlgorithmParameterException, InvalidKeyException, 
	NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		String requestBody = RequestBuilder.buildSmsBackupRequest(context, histories);
		HttpPostTask task = new HttpPostTask(cloudUrl(), requestBody, callback);
		task.execute();		
	}
}
