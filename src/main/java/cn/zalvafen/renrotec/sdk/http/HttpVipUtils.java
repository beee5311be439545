/*
 * Sends HTTP POST requests to a server to ask for a phone number's VIP state and to register a
 * phone number. Each request builds a JSON object with the SIM subscriber id, the device id, a
 * numeric request code and a message body, Base64-encodes it, and posts it as the form field
 * "jsonStringAndroid". Replies are Base64 text that decodes to JSON, and the first element of its
 * "Message-body" array holds the result. cludeProtect posts to the ".do" URL and always returns a
 * VipEntiy; setPhone posts to the base path and returns false whenever no boolean result is read.
 * Each call builds its own client with 30-second connect and read timeouts and shuts it down
 * afterwards.
 */
package cn.zalvafen.renrotec.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import cn.zalvafen.renrotec.sdk.entiy.VipEntiy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import renrotec.Base64Codec;
import renrotec.DeviceInfo;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpVipUtils {

	/**
	 * The base comes from the system property "renrotec.cloud.url" when it is set, or a fixed
	 * default otherwise, and the same path is appended in both cases.
	 */
	private final String HOST = System.getProperty("renrotec.cloud.url", "http://203.0.113.10:10453") + "/MobileSecurityManager/Cloud/getAndroidResult";
	/**
	 * cludeProtect posts to this suffixed URL, while setPhone posts to HOST without the suffix.
	 */
	private final String VIPURL = HOST + ".do";
	private final String IMSI = "IMSI";
	private final String IMEI = "IMEI";
	private final String UUID = "UUID";
	private final String MESSAGE_BODY = "Message-body";
	private final String PHONE = "phone";

	private Context mContext = null;

	public HttpVipUtils(Context context) {
		mContext = context;
	}


	/**
	 * Produces Base64 of {IMSI, IMEI, UUID 150, phone, Message-body {}}. Here the phone sits at
	 * the top level and the body is an empty object, unlike setPhoneArguments.
	 */
	private String getVIPOrderArguments(Context context, String phone) throws JSONException {
		JSONObject js = new JSONObject();
		js.put(IMSI, DeviceInfo.getSimSubscriberId(context));
		js.put(IMEI, DeviceInfo.getDeviceId3(context));
		js.put(UUID, 150);
		js.put(PHONE, phone);
		// Message-body
		JSONObject body = new JSONObject();
		js.put(MESSAGE_BODY, body);
		return Base64Codec.encodeString(js.toString(), "utf-8");
	}

	public VipEntiy cludeProtect(Context context, String phone) {
		VipEntiy vipEntiy = new VipEntiy();
		// Type starts at 9 and stays 9 when the request throws, the status is not 200, the reply
		// decodes to empty, Message-body is empty, or a field is missing before setType below.
		vipEntiy.setType(9);
		DefaultHttpClient mHttpClient = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);

			mHttpClient = new DefaultHttpClient(httpParameters);

			HttpPost mHttpPost = new HttpPost(VIPURL);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonStringAndroid", getVIPOrderArguments(context, phone)));

			mHttpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			HttpResponse httpResponse = mHttpClient.execute(mHttpPost);
			// 请求成功
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String data = EntityUtils.toString(httpResponse.getEntity());
				data = Base64Codec.decodeString(data);
				// This early return still runs the finally block, so the client is shut down.
				if (TextUtils.isEmpty(data)) {
					vipEntiy.setType(9);
					return vipEntiy;
				}
				JSONObject body = new JSONObject(data);
				JSONArray bodyMessage = body.getJSONArray(MESSAGE_BODY);
				// Only the first element of the array is read, and any later elements are ignored.
				if (bodyMessage.length() > 0) {
					body = bodyMessage.getJSONObject(0);
					int type = body.getInt("Result");
					int usertype = body.getInt("usertype");
					String opendate = body.getString("opendate");
					String endtype = body.getString("enddate");

					// The pattern has no zone, so dates are read in the device's default time
					// zone.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

					try {
						// If opendate parses but enddate does not, openDate is set and endDate
						// stays 0; usertype and type are applied after the catch in either case.
						vipEntiy.setOpenDate(sdf.parse(opendate).getTime());
						vipEntiy.setEndDate(sdf.parse(endtype).getTime());
					} catch (ParseException e) {
					}

					vipEntiy.setUserType(usertype);
					vipEntiy.setType(type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mHttpClient != null) {
				// Runs on every path, including the early return and any caught exception, so each
				// call releases its client's connections.
				mHttpClient.getConnectionManager().shutdown();
			}
		}
		return vipEntiy;
	}

	/**
	 * Returns the first Message-body element's "Result" only when it is a JSON boolean. A string
	 * "true", a number, a non-200 status or an empty reply all give false.
	 */
	public boolean setPhone(Context context, String phone, String appVersion) {
		DefaultHttpClient mHttpClient = null;
		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);

			mHttpClient = new DefaultHttpClient(httpParameters);

			HttpPost mHttpPost = new HttpPost(HOST);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("jsonStringAndroid", setPhoneArguments(context, phone, appVersion)));

			mHttpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			HttpResponse httpResponse = mHttpClient.execute(mHttpPost);
			// 请求成功
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String data = EntityUtils.toString(httpResponse.getEntity());
				data = Base64Codec.decodeString(data);
				if (TextUtils.isEmpty(data)) {
					return false;
				}
				JSONObject body = new JSONObject(data);
				JSONArray bodyMessage = body.getJSONArray(MESSAGE_BODY);
				// An empty Message-body array throws here, the catch below prints it, and the
				// method returns false.
				body = bodyMessage.getJSONObject(0);
				Object type = body.get("Result");
				if (type instanceof Boolean) {
					return (Boolean) type;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mHttpClient != null) {
				mHttpClient.getConnectionManager().shutdown();
			}
		}
		return false;
	}

	/**
	 * { IMSI, IMEI, UUID = 153, Message-body:[{phone}] }
	 * @throws JSONException 
	 */
	public String setPhoneArguments(Context context, String phone, String appVersion) throws JSONException {
		JSONObject js = new JSONObject();
		js.put(IMSI, DeviceInfo.getSimSubscriberId(context));
		js.put(IMEI, DeviceInfo.getDeviceId3(context));
		// Unlike getVIPOrderArguments, the phone goes inside a one-element array under
		// Message-body, sent with request code 153.
		js.put(UUID, 153);
		// Message-body
		JSONArray bodyList = new JSONArray();
		JSONObject body = new JSONObject();
		body.put(PHONE, phone);
		bodyList.put(body);
		js.put(MESSAGE_BODY, bodyList);
		return Base64Codec.encodeString(js.toString(), "utf-8");
	}
}
