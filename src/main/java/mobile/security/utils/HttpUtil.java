/*
 * Posts JSON messages to a cloud endpoint and parses its replies; it also offers Android
 * connectivity checks and a local database query that builds a request payload. Each outgoing body
 * is an envelope holding the device's subscriber ID, the device ID, a caller-supplied UUID, the
 * app version and a payload under "Message-body", Base64-encoded into the form field
 * "jsonStringAndroid". setHttpParams must run before post2Traget, because it creates the
 * HttpClient that post2Traget uses; the two context-taking post2Traget overloads call it
 * themselves. Replies are Base64-decoded and their "Message-body" parsed as a JSON array, and
 * every network or parse failure is logged and yields null.
 */
package mobile.security.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import mobile.security.database.EScanData;

import renrotec.Base64Codec;
import renrotec.DeviceInfo;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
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
import org.json.JSONObject;

public class HttpUtil {

    /**
     * Lazily created singleton returned by getInstanse.
     */
    private static HttpUtil instanse;
    /**
     * The base URL comes from the system property "mobile.security.cloud.url" when it is set, read
     * once at class load; "getAndroidResult" is appended for the query endpoint.
     */
    public static final String TARGETURL = System.getProperty("mobile.security.cloud.url", "http://203.0.113.24:10453/MobileTerminalManager/Cloud/") + "getAndroidResult";//andrid操作地址

    /**
     * The same base URL with "Upload" appended.
     */
    public static final String UPURL = System.getProperty("mobile.security.cloud.url", "http://203.0.113.24:10453/MobileTerminalManager/Cloud/") + "Upload";
    /**
     * Replaced by a fresh client on every setHttpParams call, and null until the first one.
     */
    private HttpClient httpClient;

    private HttpParams httpParams;
    private String tag = "HttpUtil";

    private HttpUtil() {
    }

    public static HttpUtil getInstanse() {
        if (instanse == null) {
            instanse = new HttpUtil();
        }
        return instanse;
    }

    /**
     * The connect timeout and the socket read timeout are both 5000 ms, so a stalled server fails
     * the request after about five seconds.
     */
    private void initClient() {
        httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 5000);//连接超时
        HttpConnectionParams.setSoTimeout(httpParams, 5000);//数据回传超时
        httpClient = new DefaultHttpClient(httpParams) ;
    }

    /**
     * WI-FI网络是否有效
     *
     * @return
     */
    public static boolean isWifiAvailiable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null when the device has no interface of that type, hence the
        // null check.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * 手机网络是否有效
     *
     * @return
     */
    public static boolean isMobileAvailiable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络是否有效
     *
     * @return
     */
    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, for example in airplane mode, which gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads the sampleMd5 column of the scan table. If there is at least one row, it returns a
     * one-element array holding the last row's value as VirusLastID, with fixed twelve-zero
     * strings for KeyLastTime and WhiteLtLTime. With no rows the array is empty.
     */
    public JSONArray getLibJsonArray(Context context) {
        JSONArray jsonArray = null;
        EScanData eScanData = null;
        Cursor cursor = null;
        try {
            jsonArray = new JSONArray();
            String virusMaxId = null;
            eScanData = new EScanData(context);
            SQLiteDatabase db = eScanData.getDatabase();
            cursor = db.rawQuery("select sampleMd5 from " + EScanData.table_name, null);
            // The query has no ORDER BY, so "last" means the last row in the order SQLite returns
            // them.
            if (cursor.moveToLast()) {
                JSONObject jsonObject = new JSONObject();
                virusMaxId = cursor.getString(cursor.getColumnIndex("sampleMd5"));
                jsonObject.put("KeyLastTime", "000000000000");
                jsonObject.put("VirusLastID", virusMaxId);
                jsonObject.put("WhiteLtLTime", "000000000000");
                jsonArray.put(jsonObject);
            }
            // On success they are closed here; the catch block closes them only when an exception
            // skipped this point.
            cursor.close();
            eScanData.closeDatabase();
        } catch (Exception e) {
            Log.e(null, e);
            if (cursor != null) {
                cursor.close();
            }
            if (eScanData != null) {
                eScanData.closeDatabase();
            }
        }
        return jsonArray;
    }

    /**
     * Builds the same envelope as setHttpParams but without VersionName. It returns plain JSON
     * text rather than Base64, and an empty string on failure.
     */
    public String getUploadApkInfo(Context context, int uuid, JSONArray array) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Message", "event");
            jsonObject.put("IMSI", DeviceInfo.getSimSubscriberId(context));
            jsonObject.put("IMEI", DeviceInfo.getDeviceId3(context));
            jsonObject.put("UUID", uuid);
            // putOpt leaves the key out when array is null.
            jsonObject.putOpt("Message-body", array);
            data = jsonObject.toString();
        } catch (Exception e) {
            Log.e(null, e);
        }
        return data;
    }

    /**
     * Builds the request with setHttpParams, executes it, and returns the decoded reply's
     * "Message-body" array. If setHttpParams returned null, execute throws and the method returns
     * null, like any other failure.
     */
    public JSONArray post2Traget(Context context, int uuid, JSONArray array) {
        HttpPost post = setHttpParams(context, uuid,array);
        HttpEntity entity;
        try {
            entity = httpClient.execute(post).getEntity();
            String data = EntityUtils.toString(entity);
            if (entity != null) {
                entity.consumeContent();
            }
            Log.d("httpRequest", data);
            // The server replies with Base64 text, and only the decoded form is JSON.
            data = Base64Codec.decodeString(data);
            Log.d("httpRequest", data);
            JSONObject jsonObject = new JSONObject(data);
            // getString returns the field as text, which is then parsed again, so the body may
            // arrive as a nested JSON string.
            return new JSONArray(jsonObject.getString("Message-body"));
        } catch (ClientProtocolException e) {
            Log.e(null, e);
        } catch (Exception e) {
            Log.e(null, e);
        }
        return null;

    }

    /**
     * Same as the array overload, except that the payload is a single JSON object and the reply is
     * not logged.
     */
    public JSONArray post2Traget(Context context, int uuid, JSONObject jsonObj) {
        HttpPost post = setHttpParams(context, uuid, jsonObj);
        HttpEntity entity;
        JSONObject jsonObject;
        try {
            entity = httpClient.execute(post).getEntity();
            String data = EntityUtils.toString(entity);
            if (entity != null) {
                entity.consumeContent();
            }
            data = Base64Codec.decodeString(data);
            jsonObject = new JSONObject(data);
            return new JSONArray(jsonObject.getString("Message-body"));
        } catch (ClientProtocolException e) {
            Log.e(null, e);
        } catch (Exception e) {
            Log.e(null, e);
        }
        return null;

    }

    /**
     * Executes a request built earlier by setHttpParams, which must also have created httpClient.
     * Besides "Message-body", a "NewVersion" object in the reply is appended as the array's last
     * element. If that object is missing or cannot be parsed, the error is logged and the array is
     * returned without it.
     */
    public JSONArray post2Traget(HttpPost post) {
        HttpEntity entity;
        try {
            entity = httpClient.execute(post).getEntity();
            String data = EntityUtils.toString(entity);
            if (entity != null) {
                entity.consumeContent();
            }
            JSONObject jsonObject = new JSONObject(Base64Codec.decodeString(data));
            JSONArray msg = new JSONArray(jsonObject.getString("Message-body"));
            try {
                JSONObject newUpdateInfo = new JSONObject(jsonObject.getString("NewVersion"));
                msg.put(newUpdateInfo);
            }catch (Exception e3){
                Log.e("Json解析错误", e3);
            }
            return msg;
        } catch (ClientProtocolException e) {
            Log.e(null, e);
        } catch (Exception e) {
            Log.e(null, e);
        }
        return null;

    }

    /**
     * Recreates the client, then wraps the envelope as a UTF-8 URL-encoded form whose one field
     * holds the Base64 of the envelope JSON. Returns null if any step fails, such as the package
     * lookup.
     */
    public HttpPost setHttpParams(Context context, int uuid, JSONArray array) {
        HttpPost post = null;
        try {
            initClient();
            // Flags 0 requests basic package data, and only versionName is used.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            post = new HttpPost(TARGETURL);
            HttpParams params = new BasicHttpParams();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Message", "event");
            jsonObject.put("IMSI", DeviceInfo.getSimSubscriberId(context));
            jsonObject.put("IMEI", DeviceInfo.getDeviceId3(context));
            Log.i(tag, "imsi=" + DeviceInfo.getSimSubscriberId(context));
            Log.i(tag, "imei=" + DeviceInfo.getDeviceId3(context));
            jsonObject.put("UUID", uuid);
            jsonObject.put("VersionName", packageInfo.versionName);
            jsonObject.putOpt("Message-body", array);
            list.add(new BasicNameValuePair("jsonStringAndroid", Base64Codec.encodeString(jsonObject.toString(), "utf-8")));
            post.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
            // An empty parameter set; the timeouts live on the client created by initClient.
            post.setParams(params);
        } catch (Exception e) {
            Log.e(null, e);
            post = null;
        }
        return post;
    }

    /**
     * Object-payload version of the method above; it also prints the plain and the encoded
     * envelope to standard output.
     */
    public HttpPost setHttpParams(Context context, int uuid, JSONObject jsonObj) {
        HttpPost post = null;
        try {
            initClient();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            post = new HttpPost(TARGETURL);
            HttpParams params = new BasicHttpParams();
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Message", "event");
            jsonObject.put("IMSI", DeviceInfo.getSimSubscriberId(context));
            jsonObject.put("IMEI", DeviceInfo.getDeviceId3(context));
            jsonObject.put("UUID", uuid);
            jsonObject.put("VersionName", packageInfo.versionName);
            jsonObject.putOpt("Message-body", jsonObj);
            System.out.println("Post Data is:" + jsonObject.toString());
            list.add(new BasicNameValuePair("jsonStringAndroid", Base64Codec.encodeString(jsonObject.toString(), "utf-8")));
            System.out.println("jsonStringAndroid=" + Base64Codec.encodeString(jsonObject.toString(), "utf-8"));
            post.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
            post.setParams(params);
        } catch (Exception e) {
            Log.e(null, e);
            post = null;
        }
        return post;
    }

    /**
     * Returns the type names of all connected networks, each followed by three spaces, for example
     * "WIFI   " when only Wi-Fi is up. The result is empty when nothing is connected or the
     * manager is null.
     */
    public String showActiveNetwork(Context context) {
        StringBuffer sb = new StringBuffer();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int count = 0; count < networkInfos.length; count++) {
                    if (networkInfos[count].getState() == NetworkInfo.State.CONNECTED) {
                        sb.append(networkInfos[count].getTypeName() + "   ");
                    }
                }
            }
        }
        System.out.println(sb.toString());
        return sb.toString();
    }

}
