package renrotec;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpPostTask extends AsyncTask<Void, Void, String> {
	private Context context;
	private String requestBody;
	private boolean showProgress;
	private ResultCallback callback;
	private String url;
	private String message;
	private boolean cancelable = false;
	public ProgressDialog progressDialog;
	public HttpPostTask(){
		
	}
	public HttpPostTask(String url, String requestBody, ResultCallback callback){
		this.url = url;
		this.callback = callback;
		this.requestBody = requestBody;
	}
	protected String postRequest(Void... voids){
		String responseString = null;
		DefaultHttpClient client = null;
		try {
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 30000);
	        client = new DefaultHttpClient(httpParams);
	        HttpPost post = new HttpPost(url);	        
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("jsonStringAndroid", requestBody));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));			
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode == 200){
				HttpEntity entity = response.getEntity();
				String encResult = EntityUtils.toString(entity);
				responseString = Base64Codec.decodeString(encResult);
			}			
		} catch (UnsupportedEncodingException e) {			
			e.printStackTrace();
		} catch (ClientProtocolException e) {			
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {			
			e.printStackTrace();
		} catch (IOException e) {			
			e.printStackTrace();
		} catch(RuntimeException e){			
			e.printStackTrace();
		} finally {
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}		
		return responseString;
	}
	protected void deliverResult(String result){
		super.onPostExecute(result);
		callback.onResult(result);
		if(progressDialog != null){
			progressDialog.dismiss();
		}
	}
	public void setCancelable(boolean cancelable){
		this.cancelable = cancelable;
	}
	public boolean isCancelable(){
		return cancelable;
	}
	@Override
	protected String doInBackground(Void... params) {		
		return postRequest(params);
	}
	@Override
	protected void onPostExecute(String result) {		
		deliverResult(result);
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(showProgress){
			if(progressDialog == null){
				progressDialog = ProgressDialog.show(context, null, message);
			}
			progressDialog.setCancelable(true);
		}
	}
	
}
