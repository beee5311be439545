/*
 * Hashes installed package files, or APKs found by walking directories, and marks each result as
 * virus or safe by looking up its MD5 in the local EScanData table; it can then post all MD5
 * values to a server to mark more viruses. The static mResult holds the pause, continue or cancel
 * state shared by every instance and thread; scans reset it to CONTINUESCAN when they start and
 * poll it under its lock. Results reach the caller's EScanListener, and upRiskFile uploads one
 * flagged file with its metadata.
 */
package mobile.security.escaner.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.security.database.EScanData;
import mobile.security.escaner.EScanConstants;
import mobile.security.escaner.EScanListener;
import mobile.security.escaner.EScanResultEntity;
import mobile.security.softmanager.AppEntry;
import mobile.security.softmanager.ParseSdApp;
import mobile.security.utils.HttpUtil;

import renrotec.FileMd5;
import renrotec.HashEncoder;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpConnectionManagerParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 云查杀系统
 */
public class EScanApi {

	/**
	 * 同步锁的结果类，阻塞线程的锁
	 */
	public static class Result {
		/**
		 * Starts at CONTINUESCAN, so a scan launched without resetting it still runs.
		 */
		public int value = 1;
	}
	
	/**
	 * 扫描控制状态常量
	 */
	public static final int PAUSESCAN = 0;
	public static final int CONTINUESCAN = 1;
	public static final int CANCELSCAN = 2;
	
	private Context context;
	private String tag = "EScanApi";
	/**
	 * There is one instance per process, so a cancel from any EScanManager reaches whatever scan
	 * is running, and the next scan's reset clears it.
	 */
	public static Result mResult = new Result();
	
	public EScanApi(Context context){
		this.context = context;
	}
	
	/**
	 * 进行异步云查杀
	 * @param results
	 * @param scanListener
	 * @return 
	 */
	public ArrayList<EScanResultEntity> cloudScan(ArrayList<EScanResultEntity> results,EScanListener scanListener){
		JSONArray jsonArray = new JSONArray();//上传的对服务器请求的数据
		JSONObject jsonobj = null;
		int length = 0;
		try {
			length = results.size();
			// Builds one {"MD5": value} object per result, in list order; the reply is matched
			// back by MD5 value, not by position.
			for (int i = 0; i < length; i++) {//添加需要进行云查询的MD5字符串
				jsonobj = new JSONObject();
				jsonobj.put("MD5", results.get(i).Md5);
				jsonArray.put(jsonobj);
			}

			scanListener.onCloudScan();
			// 服务器返回的json数据
			JSONArray queryjsonArray = HttpUtil.getInstanse().post2Traget(context, 109, jsonArray);
			// An empty reply makes getString(0) throw, which ends in onCloudScanError instead of a
			// finish callback.
			if(queryjsonArray.getString(0).equals("没有发现病毒")){
				//如果没有发现病毒,直接返回原结果
				scanListener.onScanFinished(results);//扫描结束
				return results;
			}else{
				//按服务器返回的病毒MD5逐条进行修改，注意的是index从0开始
				for(int i=0;i<queryjsonArray.length();i++){
					JSONObject  jsonObject2 = queryjsonArray.getJSONObject(i);
					String md5 = jsonObject2.getString("MD5");
					// Every result with the matching MD5 is marked, so duplicate files are all
					// flagged. A result whose Md5 is null throws here, and the list comes back
					// only partly updated after onCloudScanError.
					for(int j=0;j<length;j++){
						if(results.get(j).Md5.equals(md5)){
							if(results.get(j).type == EScanConstants.TYPE_VIRUS){
								//不理会
							}else{
								results.get(j).type = EScanConstants.TYPE_VIRUS;
								results.get(j).advice = EScanConstants.ADVICE_CLEAR;
							}
						}
					}
				}
			}
			scanListener.onScanFinished(results);//扫描结束
		} catch (Exception e) {
			e.printStackTrace();
			scanListener.onCloudScanError(e.getMessage());
		}
		return results;
	}
	
	/**
	 * 递归扫描
	 * @param context
	 * @param root
	 * @param scanListener
	 * @param resultItems
	 * @param db
	 */
	public void getFile(Context context, File root, EScanListener scanListener,
			ArrayList<EScanResultEntity> resultItems,SQLiteDatabase db) {
		// Only visible directories are walked; a plain file passed as root, even an .apk, returns
		// at once without any callback.
		if ((!root.isDirectory() || root.isHidden()) || root.getName().equals(".") || root.getName().equals("..")) {
			Log.i(tag, "root 不是根目录或root是隐藏的" + root.getAbsolutePath());
			//判断文件是不是目录,是否为隐藏的文件夹，如果不对的话直接抛出函数;
			return;
		}
		
		File[] files = root.listFiles();//组成一个文件列表
		// listFiles gives null when the directory cannot be read; that case is only logged.
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory() && !files[i].isHidden()&&!files[i].getName().equals(".")&&!files[i].getName().equals("..")) {
					//如果此时的文件是未隐藏的目录
					synchronized (mResult) {
						// A cancel returns from this level only. Each enclosing call continues its
						// own loop and stops at its next check, so onScanCanceled can fire up to
						// once per open level of the walk.
						if (mResult.value == CANCELSCAN) {
							scanListener.onScanCanceled();
							return;
						}
					}
					// The progress entity holds only the folder path in appName, and the count
					// passed is the number of APKs found so far, not a percentage.
					EScanResultEntity resultItem = new EScanResultEntity();
					resultItem.appName = files[i].getAbsolutePath();
					scanListener.onSdcardScanProgress(resultItems.size(), resultItem);
					getFile(context, files[i], scanListener, resultItems,db);
				} else if (files[i].getPath().endsWith(".apk")) {
					// 如果此时是文件并且文件是以apk扩展名结尾的
					AppEntry entry = ParseSdApp.getSdAppProperty(context,files[i].getAbsolutePath());
                if(entry == null)
                	Log.e(tag,"entry==null,路径是"+files[i].getAbsolutePath());
                else
                	Log.i(tag,"获取到的entry，路径是"+files[i].getAbsolutePath());
                
					EScanResultEntity resultItem = new EScanResultEntity();
					// APKs that ParseSdApp cannot parse are skipped with only a log line, and no
					// cancel check is made for them.
					if (entry != null) {
						synchronized (mResult) {
							if (mResult.value == CANCELSCAN) {
								scanListener.onScanCanceled();
								return;
							}
						}
						
						resultItem.appName = entry.getAppLabel();
						resultItem.packageName = entry.packageName;
						resultItem.softDrawable = entry.getAppDrawable();
						resultItem.path = entry.getAppPath();
						resultItem.size = entry.getAppSize();
						resultItem.version = entry.getAppVersionName();
						//取得该应用的MD5值
						resultItem.Md5 = HashEncoder.digestString(FileMd5.fileMd5(entry.getAppPath()));
						
						// The query runs inside the caller's transaction on the shared db, and the
						// cursor is closed before the next file is handled.
						Cursor cursor = db.rawQuery("select * from " + EScanData.table_name
								+ " where sampleMd5=? ", new String[]{String.valueOf(resultItem.Md5)});
						if (cursor.moveToNext()) {
							// 如果查询语句存在结果就是病毒了
							resultItem.type = EScanConstants.TYPE_VIRUS;
							resultItem.advice =EScanConstants.ADVICE_CLEAR;
						} else {// 如果查询不存在就是安全了
							resultItem.type = EScanConstants.TYPE_OK;
							resultItem.advice =EScanConstants.ADVICE_OK;
						}
						cursor.close();
						resultItems.add(resultItem);
						scanListener.onSdcardScanProgress(resultItems.size(), resultItem);
					}
				}
			}
		} else {
			Log.i(tag,"root 下面是空"+root.getAbsolutePath());
		}
	}
	
	/**
	 * 同步扫描所有已经安装的应用
	 * @param packageInfos
	 * @param scanListener
	 * @param cloudScan
	 * @return
	 */
	public ArrayList<EScanResultEntity> scanInstalledPackages(List<PackageInfo> packageInfos,EScanListener scanListener,boolean cloudScan){
		ArrayList<EScanResultEntity> resultItems = new ArrayList<EScanResultEntity>();
		SQLiteDatabase db = null;
		try {
			mResult.value = CONTINUESCAN;
			scanListener.onScanStarted();
			PackageManager pm = context.getPackageManager();
			EScanData database;
			database = new EScanData(context);
			db = database.getDatabase();
			db.beginTransaction();

			
			for (int i = 0; i < packageInfos.size(); ++i) {
				synchronized (mResult) {
					// A cancel breaks out of the loop rather than returning, so the partial list
					// is still committed, reported through onScanFinished and, if requested, sent
					// for the cloud check.
					if (mResult.value == CANCELSCAN) {
						scanListener.onScanCanceled();
						break;
					}
				}
				
				EScanResultEntity resultItem = new EScanResultEntity();
				PackageInfo info = packageInfos.get(i);
				
				resultItem.packageName = info.packageName;
				// If any package's label lookup or file hash throws, the catch below ends the
				// whole scan with no finish callback, and the results so far are returned.
				resultItem.appName = pm.getApplicationLabel(info.applicationInfo).toString();
				resultItem.path =  info.applicationInfo.sourceDir;
				resultItem.Md5 = HashEncoder.digestString(FileMd5.fileMd5(resultItem.path));
				resultItem.version = info.versionName;
				resultItem.versionCode =info.versionCode;
				
				Cursor cursor = db.rawQuery("select * from "+ EScanData.table_name + " where sampleMd5=? ",
						new String[]{String.valueOf(resultItem.Md5)});
				if (cursor.moveToNext()) {
					//如果查询语句存在结果就是病毒了
					resultItem.type = EScanConstants.TYPE_VIRUS;
					resultItem.advice = EScanConstants.ADVICE_CLEAR;
				} else {//如果查询不存在就是安全了
					resultItem.type = EScanConstants.TYPE_OK;
					resultItem.advice = EScanConstants.ADVICE_OK;
				}

				cursor.close();
				
				resultItems.add(resultItem);
				
				// Progress here is the zero-based index into packageInfos, for example 0 for the
				// first of 50 packages, unlike getFile, which passes a running count.
				scanListener.onPackageScanProgress(i, resultItem);
			}
			db.setTransactionSuccessful();
			// The transaction is ended before the callbacks and the cloud lookup, which runs on
			// this thread before the method returns.
			db.endTransaction();
			scanListener.onScanFinished(resultItems);
			if(cloudScan){
				cloudScan(resultItems, scanListener);
			}
			if (db != null && db.isOpen()) {
				db.close();
			}
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			// The isOpen and inTransaction checks stop the finally block from ending or closing
			// the database a second time after the normal path already did.
			if (db != null && db.isOpen()) {
				if (db.inTransaction()) {
					db.endTransaction();
				}
				db.close();
			}
		}
		return resultItems;
	}
	
	/**
	 * 将某个风险文件扔进云端的具体操作
	 * @param resultItem 扫描结果实体
	 * @return 传输成功与否
	 */
	public boolean upRiskFile(EScanResultEntity resultItem){
		boolean sendResult = false;
		try {
			JSONArray jsonArray = new JSONArray();
			JSONObject jsobj = new JSONObject();
			String path = resultItem.path;
			jsobj.put("InstallName", resultItem.appName);//安装软件名称
			jsobj.put("PackageName", resultItem.packageName);
			jsobj.put("VersionNumber", resultItem.versionCode);
			jsobj.put("VersionName", resultItem.version);
			jsobj.put("MD5",FileMd5.fileMd5(path));//安装包的MD5
			// The "File" field carries the file length in bytes as a decimal string.
			jsobj.put("File",Long.toString(new File(path).length()));//安装包的文件大小
			jsonArray.put(jsobj);

			File file = new File(path);
			System.out.println(path);
			// 判断文件长度除以6M的商是否不大于1
			boolean smallFile = file.length() / 6291456L <= 1L;
			Part[] parts = new Part[2];
			// Small files are sent with the file itself as a multipart POST; larger ones send only
			// the metadata.
			if (smallFile) {// 直接以multipart方式上传,parts数组第一位是info,第二位才是文件
				String postJsonString = HttpUtil.getInstanse().getUploadApkInfo(context, 26, jsonArray);
				parts[0] = new StringPart("jsonString", postJsonString, "utf-8");
				// The file part is named after the file and throws if the file is missing, which
				// ends in the outer catch and returns false.
				parts[1] = new FilePart(file.getName(), file);
				//--------提交请求------------
				PostMethod postMethod = new PostMethod(HttpUtil.UPURL);
				postMethod.setParameter("Connection", "Keep-Alive");
				MultipartRequestEntity multipartRequestEntity = new MultipartRequestEntity(
						parts, postMethod.getParams());
				postMethod.setRequestEntity(multipartRequestEntity);
				
				HttpClient client = new HttpClient();
				HttpConnectionManagerParams managerParams = client
						.getHttpConnectionManager().getParams();
				// Only the connection timeout is set, at 5000 ms, and success requires an HTTP
				// status of exactly 200.
				managerParams.setConnectionTimeout(5000); // 设置连接超时
				try {
					int status = client.executeMethod(postMethod);
					if (status == 200) {
						sendResult = true;
						Log.i(tag, "上传成功");
					}else{
						Log.i(tag, "上传失败");
					}
				} finally {
					postMethod.releaseConnection();
				}
			}else{
				HttpUtil instance = HttpUtil.getInstanse();
				JSONArray jsontArray = instance.post2Traget(instance
						.setHttpParams(context, 26, jsonArray));
				// The server's answer is the boolean "Result" of the first returned object; a null
				// reply leaves the result false.
				if (jsontArray != null) {
					sendResult = jsontArray.getJSONObject(0).getBoolean("Result");
				}
			}
		} catch (Exception e) {
			// Any failure, whether from JSON or the network, is printed and reported as false.
			e.printStackTrace();
		}
		return sendResult;
	}

}
