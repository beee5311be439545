/*
 * Wraps each server call by posting a request string under a method path through HttpService.post
 * and turning the reply into a bean. Gson parses the login, visitor-login, action-log and
 * password-change replies, and org.json parses the news list. Gson returns null for an empty
 * reply, which three methods replace with a default carrying a negative code. Malformed JSON is
 * only printed.
 */
package cn.com.veltavia.renrotec.server;

import android.text.TextUtils;
import android.util.Log;

import cn.com.veltavia.renrotec.bean.BaseResponse;
import cn.com.veltavia.renrotec.bean.LoginResponse;
import cn.com.veltavia.renrotec.bean.ModPWDResponse;
import cn.com.veltavia.renrotec.bean.NewsResponseTitle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP客户端请求访问服务器各个函数封装
 * 
 */
public final class ServerApi extends HttpService {
	
	
	/**
	 * 登录
	 * @param reqStr 登录信息
	 * @return LoginResponse 收到回应
	 */
	public final LoginResponse login2(final String reqStr) {
		final String method = "login";
		LoginResponse jsonResponse = new LoginResponse();
		
		String str = post(reqStr,method);
		System.out.println("登录访问服务器成功，str:"+ str);
		Log.d("travel", "login() getResponse():"+str);
		Type JsonDataType = new LoginTypeToken(this).getType();
		
		try {
			Gson gson = new Gson();
			// On a syntax error the assignment is skipped, so the default-constructed
			// LoginResponse from above is returned as it is.
			jsonResponse = gson.fromJson(str, JsonDataType);
			if(jsonResponse == null){
				jsonResponse = new LoginResponse();
				// -1001 marks a null parse, which happens when post returned an empty string after
				// an exception or a non-200 status.
				jsonResponse.returnCode = -1001;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		System.out.println("login returnInfo.returnCode:" + jsonResponse.returnCode);
		return jsonResponse;
	}
	
	/**
	 * 游客登录
	 * @param reqStr 游客登录请求信息
	 * @return LoginResponse 登陆请求回应类
	 */
	public final LoginResponse visitorLogin2(final String reqStr) {
		final String method = "visitorLogin";
		
		LoginResponse jsonResponse = new LoginResponse();
		
		String str = post(reqStr,method);
		Log.d("travel", "visitorLogin() getResponse():"+ str);
		Type JsonDataType = new VisitorLoginTypeToken(this).getType();
		
		try {
			Gson gson = new Gson();
			jsonResponse = gson.fromJson(str, JsonDataType);
			if(jsonResponse == null){
				jsonResponse = new LoginResponse();
				jsonResponse.returnCode = -1001;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		 return jsonResponse;
	}
	
	/**
	 * 获取新闻列表
	 * @param reqStr 请求参数
	 * @return newsList 请求返回新闻列表
	 */
	public final ArrayList<NewsResponseTitle> getNewsList(final String reqStr) {
		Log.i("travel", "getNewsList请求参数:"+ reqStr);
		ArrayList<NewsResponseTitle> newsList = new ArrayList<NewsResponseTitle>();
		final String method = "newslist";
		
		String response = post(reqStr,method);
		
		Log.i("travel", "getNewsList返回值:" + response);
		try {
			// A reply that is not a JSON array, including the empty string from a failed post,
			// stops parsing and returns the entries added so far, often none.
			JSONArray jsonArray = new JSONArray(response);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				NewsResponseTitle news = new NewsResponseTitle();
				// getString throws when a key is absent, which ends the whole loop rather than
				// skipping one item.
				String id = jsonObj.getString("id");
				String time = jsonObj.getString("time");
				String title = jsonObj.getString("title");
				
				if(!TextUtils.isEmpty(id)){
					news.setId(id);
				}
				if(!TextUtils.isEmpty(time)){
					news.setTime(time);
				}
				if(!TextUtils.isEmpty(title)){
					try{
						// Keeps the text after the first "report/" up to the next double quote;
						// e.g. x report/a1.html" y gives a1.html. Without "report/", indexOf gives
						// -1 and head becomes 6. A missing quote throws and the title becomes
						// empty.
						int head = title.indexOf("report/")+7;
						String temp=title.substring(head);
						temp = temp.substring(0, temp.indexOf("\""));
						// The report base comes from a system property or a built-in default, and
						// the extracted name is appended to it.
						title = System.getProperty("renrotec.report.url", "http://203.0.113.10/report/")+ temp;
					}catch(Exception ex){
						title="";
					}
					news.setTitle(title);
				}
				newsList.add(news);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newsList;
	}
	
	/**
	 * 上传操作记录统计，应用使用情况和操作渠道。
	 * @param reqStr 上传用户操作数据信息
	 * @return BaseResponse json数据响应
	 */
	public final BaseResponse uploadUserData2(final String reqStr) {
		final String method = "actionlog";
		BaseResponse JsonResponse = new BaseResponse();
		
		String str = post(reqStr,method);
		Log.d("travel", "uploadUserData() getResponse():"+ str);
		Type JsonDataType = new BaseResponseTypeToken(this).getType();
		
		try {
			Gson gson = new Gson();
			JsonResponse = gson.fromJson(str, JsonDataType);
			if(JsonResponse == null){
				// A null parse is replaced with a LoginResponse, which the BaseResponse variable
				// can hold, and returnCode is set to -1.
				JsonResponse = new LoginResponse();
				JsonResponse.returnCode = -1;
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		 return JsonResponse;
	}
	
	
	/**
	 * Unlike the other Gson calls here, a null parse is not replaced, so callers can receive null.
	 */
	public final ModPWDResponse modifyPassword(final String reqStr) {
		final String method = "user/modpwd";
		ModPWDResponse modPasswordResponse = new ModPWDResponse();
		
		String str = post(reqStr,method);
		Log.d("travel", "modPWD() getResponse():"
				+ str);
		Type JsonDataType = new ModPwdTypeToken(this).getType();
		
		try {
			Gson gson = new Gson();
			modPasswordResponse = gson.fromJson(str, JsonDataType);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		 return modPasswordResponse;
	}
}
