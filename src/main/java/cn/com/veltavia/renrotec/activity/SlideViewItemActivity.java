/*
 * Shows the page named by the "webUrl" intent extra in a WebView, and appends a URL-encoded auth
 * code for the stored phone number to every start URL except one fixed login page. WebView
 * callbacks and the JavaScript bridge, registered under the name callback, send messages to the
 * handler field. That handler drives the progress bar and can switch to TurntableActivity. A
 * download request from a page opens a confirm dialog, and its yes button starts a DownloadAppk
 * task that saves the file to external storage. The back key and the bridge's close() both step
 * back through history until the page equals webUrl, and only then close the activity.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.dialog.DialogFactory2;
import cn.com.veltavia.renrotec.turntable.TurntableActivity;
import cn.com.veltavia.renrotec.util.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressWarnings("deprecation")
public class SlideViewItemActivity extends Activity {

	private ImageView browser_iv_searching;
	private EditText et_url_browser;

	ProgressBar progressBar;

	WebView webView;

	private static final int LOADING = 0;
	private static final int LOADED = 1;
	private static final int TIAO = 2;
	/**
	 * Turns 0 to 360 degrees about the view's own center (0.5, 0.5 relative), one turn per 500 ms,
	 * repeating until cancelled; it is built in initViews.
	 */
	private RotateAnimation rotateAni;
	/**
	 * Created in onCreate on the main thread; the bridge methods post through it so their work
	 * runs on the UI thread instead of the WebView's JavaScript thread.
	 */
	Handler mhandler;
	
	/**
	 * Start URL from the intent; onCreate may append the auth code query, and back navigation
	 * compares the current page against this final value.
	 */
	String webUrl;

	private void initAnima() {

		rotateAni = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAni.setDuration(500);
		rotateAni.setRepeatCount(Animation.INFINITE);
	}

	/**
	 * Must run after setContentView because both views are looked up in the inflated layout; the
	 * bar starts visible at 0 of 100 and is hidden by a LOADED message.
	 */
	private void initViews() { 

		webView = (WebView) findViewById(R.id.webview);
	
		initAnima();
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setMax(100);
		progressBar.setProgress(0);

	}
	
	/**
	 * 弹出是否下载天翼卫士对话框
	 */
	final void showDownloadDia(final String url){
		// 获取布局
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_download_apk,null);
		final AlertDialog dialog = new AlertDialog.Builder(this).create();// 创建下载对话框
		Button btn_download_yes = (Button) contentView.findViewById(R.id.btn_download_yes);
		Button btn_download_next = (Button)contentView.findViewById(R.id.btn_download_next);
		dialog.setView(contentView, 0, 0, 0, 0);
		dialog.setCancelable(true);
		
		OnClickListener downloadListenter = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
					// No break here: after the download starts, the case falls through so the yes
					// button also dismisses the dialog.
					case R.id.btn_download_yes:
						ToastUtil.showToast(SlideViewItemActivity.this, "开始下载天翼卫士安装包");
						System.out.println("开始下载天翼卫士安装包");
						new DownloadAppk(SlideViewItemActivity.this).execute(url);
					case R.id.btn_download_next:
						dialog.dismiss();
						break;
				}
			}
		};
		
		btn_download_yes.setOnClickListener(downloadListenter);
		btn_download_next.setOnClickListener(downloadListenter);
		
		dialog.show();
		
	}
	
	/**
	 * 异步下载天翼卫士安装包
	 *
	 */
	class DownloadAppk extends AsyncTask<String, Integer, String>{
		final SlideViewItemActivity activity;

		DownloadAppk(SlideViewItemActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result.equals("success")){
				ToastUtil.showToast(activity.getApplicationContext(), "天翼卫士安装包下载成功");
			}else{
				ToastUtil.showToast(activity.getApplicationContext(), "天翼卫士安装包下载失败");
			};
		};

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		};

		@Override
		protected String doInBackground(String... params) {
			String url = params[0];
			HttpClient client = new DefaultHttpClient();
			// Both timeouts are 30000 ms, one for connecting and one for each wait on data, so a
			// stalled server ends in the failure result after about 30 s.
			client.getParams().setParameter("http.connection.timeout", 30000);
			client.getParams().setParameter("http.socket.timeout", 30000);
			HttpGet get = new HttpGet(url);
			
			InputStream in = null;
			FileOutputStream fos = null;
			try {
				HttpResponse httpResponse = client.execute(get);
				HttpEntity entity = httpResponse.getEntity();
				in = entity.getContent();
				String root = "/sdcard/";
				if(in != null){
					// The body goes to a fixed file name under the storage root, so each download
					// overwrites the last one.
					File file = new File(root, "tyws.apk");
					fos = new FileOutputStream(file);
					// Copies in 1024-byte chunks and writes only len bytes of each, so a short
					// final chunk is not padded; read returns -1 only at end of stream.
					byte buf[] = new byte[1024];
					int len = -1;
					while((len = in.read(buf))!=-1){
						fos.write(buf, 0, len);
					}
				}
				
				fos.flush();
				System.out.println("天翼卫士安装包下载完成");
				if(fos != null){
					fos.close();
				}
				// "success" and "failure" are the only results; onPostExecute runs on the UI
				// thread and picks the toast by comparing against "success".
				return "success";
			} catch (ClientProtocolException e) {
				System.out.println("天翼卫士安装包下载失败");
				return "failure";
			} catch (IOException e) {
				System.out.println("天翼卫士安装包下载失败");
				return "failure";
			} finally {
				// Runs on every path, so both streams are closed even when an exception returns
				// failure; errors from close are ignored.
				try { if (fos != null) fos.close(); } catch (IOException e) {}
				try { if (in != null) in.close(); } catch (IOException e) {}
			}
			
		}
		
		
	} 

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mhandler = new Handler();

		Intent intent = getIntent();
		webUrl = intent.getStringExtra("webUrl");

		setContentView(R.layout.activity_slide_view_item);

		initViews();
		WebSettings setting = webView.getSettings();
		setting.setDefaultTextEncodingName("UTF-8");
		// JavaScript must be enabled for pages to reach the bridge object registered below under
		// the name callback.
		setting.setJavaScriptEnabled(true);
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		
		//添加js监听 这样html就能调用客户端  
		webView.addJavascriptInterface(new Object(this, this), "callback");
		
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// LOADED is sent both here and when progress reaches 100, so the bar is hidden by
				// whichever arrives first; a second LOADED changes nothing visible.
				Message msg = Message.obtain();
				msg.what = LOADED;
				handler.sendMessage(msg);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			// Loads the link in this same WebView and returns true, so navigation stays inside the
			// activity instead of going to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress below 100 is sent as LOADING with the value boxed in obj, so 40 sets
				// the bar to 40 of 100; 100 is sent as LOADED instead.
				if (newProgress < 100) {
					Message msg = Message.obtain();
					msg.what = LOADING;
					msg.obj = newProgress;
					handler.sendMessage(msg);
				} else {
					Message msg = Message.obtain();
					msg.what = LOADED;
					handler.sendMessage(msg);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		
		//webView可以监听下载事件
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
				//弹出对话框提示是否下载天翼卫士
				showDownloadDia(url);
			}
		});
		
		// The auth code is added only when the start page is not the fixed login URL, a phone
		// number is set, and that number has a stored code; the code is URL-encoded first, so "a
		// b+" becomes ?authcode=a+b%2B.
		if(!webUrl.equals("http://portal.example:10067/VirusWap/login")){
			if(SecretApplication.phoneNumber!=null){
				String authCode = SecretDao.getAuthCode(SecretApplication.phoneNumber);
				if(authCode != null){
					try {
						authCode = URLEncoder.encode(authCode, "UTF-8");
						webUrl = webUrl + "?authcode=" + authCode;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
		webView.loadUrl(webUrl);
	}
	
	/**
	 * Exposed to page JavaScript as callback; WebView calls its annotated methods on a background
	 * thread, so the ones that touch views post to the activity's mhandler.
	 */
	public class Object {  
        
        final SlideViewItemActivity activity;

        public Object(SlideViewItemActivity activity, SlideViewItemActivity slideViewItemActivity) {
			this.activity = activity;
		}

        @JavascriptInterface  
        public void click() {  
            // Two hops: the post moves the work onto the main thread, then TIAO through handler
            // opens TurntableActivity and finishes this activity.
            activity.mhandler.post(new Runnable() {  
                @Override  
                public void run() {  
                	Message msg = Message.obtain();
					msg.what = TIAO;
					activity.handler.sendMessage(msg);
                }  
            });  
        } 
        
        @JavascriptInterface  
        public void close() {
        	activity.mhandler.post(new Runnable() {
        		@Override
        		public void run() {
        			// Same rule as the back key: go back one page while the WebView is away from
        			// webUrl, otherwise close the activity.
        			if(!activity.webView.getUrl().equals(activity.webUrl)){
        				activity.webView.goBack();
        			}else{
        				activity.finish();
        			}
        		}
        	});
            
        } 
        
        @JavascriptInterface  
        public void closeActivity() {
    		activity.finish();
        } 
        
        @JavascriptInterface  
        public void openActivity(String url) {
        	// Continues only when url has the same host as webUrl, compared without case; a null
        	// url, a webUrl without a host, or any other host returns at once.
        	String host = Uri.parse(activity.webUrl).getHost();
        	if(url == null || host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())){
        		return;
        	}
        	// A user who needs to log in gets the login prompt instead; otherwise the phone number
        	// is posted to url as "phone", and both callbacks only call the base class, so the
        	// reply is not used.
        	if(SecretApplication.needsLogin()){
        		DialogFactory2.showLoginPromptDialog(activity);
        	}else{
        		FinalHttp http = new FinalHttp();
        		AjaxParams params = new AjaxParams();
        		params.put("phone", SecretApplication.phoneNumber);  
        		http.post(url, params,new AjaxCallBack<String>() {  
        			@Override  
        			public void onFailure(Throwable t, int errorNo, String strMsg) {  
        				super.onFailure(t, errorNo, strMsg);  
                    }

    			@Override
    			public void onSuccess(String t) {
    				super.onSuccess(t);
    			}

    		});
        	}
        } 
    }
	
	/**
	 * The field initializer runs while the activity is constructed on the main thread, so this
	 * handler belongs to the main looper and may update views.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case LOADING:
					// obj holds the Integer progress value boxed in onProgressChanged.
					int loading = (Integer) msg.obj;
					progressBar.setProgress(loading);
					break;
				case LOADED:
					progressBar.setProgress(progressBar.getMax());
					progressBar.setVisibility(View.GONE);
					break;
				case TIAO:
					Intent intent = new Intent(SlideViewItemActivity.this,TurntableActivity.class);
					startActivity(intent);
					finish();
					break;
				default:
					break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed (returns true) only when there is history and the page differs from
		// webUrl, which includes any appended auth code; in every other case it goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (!webView.getUrl().equals(webUrl))// 不是初始Url，返回上一页而不是返回桌面
				webView.goBack();
			else{
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
