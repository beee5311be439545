package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {
	public static List<InstallAPKEntry> parseApkEntries(Object response, Context context) throws JSONException{
		List<InstallAPKEntry> entries = new ArrayList<InstallAPKEntry>();
		JSONObject result = new JSONObject(response.toString());	
		JSONArray infos = result.getJSONArray("Message-body");
		for(int i = 0; i < infos.length(); i++){
			JSONObject info = infos.getJSONObject(i);
			InstallAPKEntry entry = new InstallAPKEntry();
			entry.md5 = info.getString("MD5");
			entry.remark = info.getString("Detail");
			entries.add(entry);
		}
		return entries;
	}
	public static boolean parseSuccess(Object response) throws JSONException{
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			return info.getBoolean("Result");
		}
		return false;
	}
	public static boolean parseStatus(Object response) throws JSONException{
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			return info.getBoolean("Result");
		}
		return false;
	}
	public static boolean parseFlag(Object response) throws JSONException{
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			return info.getBoolean("Result");
		}
		return false;
	}
	public static String parseContent(Object response) throws JSONException{
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			return info.getString("Content");
		}
		return null;
	}
	//解析更新的配置信息
	public static PhoneEntry parseUpdateInfo(Object response) throws JSONException{
		PhoneEntry updateInfo = null;
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			updateInfo = new PhoneEntry();
			updateInfo.label = info.getString("MD5");
			updateInfo.body = info.getString("Msg");
			updateInfo.address = info.getString("URL");
			updateInfo.date = info.getString("Size");
			String um = info.getString("updateLog");
			if(um != null){
				updateInfo.recipients = TextUtil.parseText(um);
			}
		}
		return updateInfo;
	}
	public static boolean parseResultFlag(Object response) throws JSONException{
		boolean success = false;
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		if(info != null){
			success = info.getBoolean("Result");
		}
		return success;
	}
	//解析md5查找结果
	public static List<String> parseMd5List(Object response) throws JSONException{
		List<String> md5s = new ArrayList<String>();
		JSONObject result = new JSONObject(response.toString());	
		JSONArray infos = result.getJSONArray("Message-body");
		for(int i = 0; i < infos.length(); i++){
			JSONObject info = infos.getJSONObject(i);
			md5s.add(info.getString("MD5"));
		}
		return md5s;
	}
	//解析url
	public static List<String> parseVirusUrls(Object response) throws JSONException{
		List<String> urls = new ArrayList<String>();
		JSONObject result = new JSONObject(response.toString());	
		JSONArray infos = result.getJSONArray("Message-body");
		for(int i = 0; i < infos.length(); i++){
			JSONObject info = infos.getJSONObject(i);
			JSONArray urlInfos = info.getJSONArray("VirusUrl");			
			for(int j = 0; j < urlInfos.length(); j++){
				JSONObject urlInfo = urlInfos.getJSONObject(j);
				urls.add(urlInfo.getString("Url"));				
			}
		}
		return urls;
	}
	//解析版本检测的返回结果
	public static List<String> parseCheckResult(Object response) throws JSONException{
		List<String> checkResult = new ArrayList<String>();
		JSONObject result = new JSONObject(response.toString());
		JSONObject info = result.getJSONArray("Message-body").getJSONObject(0);
		String r = info.getString("result");
		checkResult.add(0, r);
		checkResult.add(1, info.getString("version"));
		if(Boolean.parseBoolean(r)){
			checkResult.add(2, info.getString("url"));
		}
		return checkResult;
	}
}
