/*
 * Sends UTF-8 text bodies by HTTP POST to a base URL plus a method path, and returns the reply
 * body as a string. Every instance shares one static Apache HttpClient. The first constructor call
 * builds it with a thread-safe connection manager and timeouts, and a later constructor call
 * rebuilds it after shutdownHttpClient clears it. ServerApi and SjzhService call post and parse
 * the string it returns.
 */
package cn.com.veltavia.renrotec.server;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 消息传输组件
 *
 */
public class HttpService {
	/** 账号服务器地址，可用系统属性 renrotec.tyws.url 指定。 */
	public static String baseUrl() {
		// The system property takes precedence, otherwise a built-in default is used. The default
		// ends in a slash, so post appends method paths directly.
		return System.getProperty("renrotec.tyws.url", "http://203.0.113.10:8010/TYWS_Server/");
	}
	private HttpPost httpPost;
	private static HttpClient httpClient;
	
	public HttpService() {
		// The client is built only when none exists, so later instances reuse the existing one.
		if(httpClient == null){
			Log.i("travel", "createHttpClient");
			// create a new http client, based on the default http client
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			// Waits at most 1 second for a pooled connection, 5 seconds to connect, and 10 seconds
			// for data on a read.
			ConnManagerParams.setTimeout(params, 1000);
			HttpConnectionParams.setConnectionTimeout(params, 5000);
			HttpConnectionParams.setSoTimeout(params, 10000);

			// set the http protocol scheme, (e.g: HTTP and HTTPS) and related
			// parameters including the port number!
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Maps http URLs to plain sockets on default port 80 and https URLs to SSL sockets on
			// default port 443.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));

			// create an HttpClient with the ThreadSafeClientConnManager.
			// this connection manager must be used if more than one thread will
			// be using the HttpClient.
			ClientConnectionManager cm = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			httpClient = new DefaultHttpClient(cm, params);
		}
		
	}
	
	public static void shutdownHttpClient() {
		Log.i("travel", "shutdownHttpClient");
		// After shutdown the field is cleared so the next constructor builds a fresh client. A
		// post made before that fails on the null client, is caught, and returns an empty string.
		if (httpClient != null && httpClient.getConnectionManager() != null) {
			httpClient.getConnectionManager().shutdown();
		}
		httpClient = null;
	}
	
	public final String post(final String reqStr,final String subUrl) {
		Log.d("travel", "HttpServiceBase(BaseRequest req, String subUrl)");
		String httpUrl = baseUrl() + subUrl;
		Log.d("travel", "HttpServiceBase.httpUrl:"+httpUrl);
		// HttpPost
		httpPost = new HttpPost(httpUrl);
		// put the header
		httpPost.setHeader(HTTP.CONTENT_TYPE, "text/plain; charset=utf-8");
		// The empty string is returned on any exception or non-200 status, and callers pass it on
		// to their parsers.
		String getResponse = "";
		try {
			//客户端设置实体内容
			StringEntity entity = new StringEntity(reqStr, HTTP.UTF_8);
			httpPost.setEntity(entity);
			//建立连接
			HttpResponse response = httpClient.execute(httpPost);
		
			// Only status 200 yields a body. For other statuses the entity is consumed so the
			// pooled connection can be reused.
			if (response.getStatusLine().getStatusCode() == 200) {
				getResponse = EntityUtils.toString(response.getEntity(), "utf-8");
			} else {
				Log.d("travel", "response.getStatusLine().getStatusCode():"+response.getStatusLine().getStatusCode());
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
			}
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("getResponse responseStr:"+getResponse);
		return getResponse;
	}
	
	
}
