// Stands in for afinal's net.tsz.afinal.FinalHttp: asynchronous GET and POST through
// HttpURLConnection on a background thread, with the AjaxCallBack run on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final int TIMEOUT = 10000;

	public void get(String url, AjaxCallBack<? extends Object> callBack) {
		get(url, null, callBack);
	}

	public void get(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		String query = params == null ? "" : params.getParamString();
		if (query.length() > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		send(url, null, callBack);
	}

	public void post(String url, AjaxParams params, AjaxCallBack<? extends Object> callBack) {
		send(url, params == null ? "" : params.getParamString(), callBack);
	}

	private void send(final String url, final String body, final AjaxCallBack<? extends Object> callBack) {
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					if (body != null) {
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					status = conn.getResponseCode();
					if (status < 200 || status >= 300) {
						conn.disconnect();
						throw new IOException("HTTP " + status + " " + conn.getResponseMessage());
					}
					final long total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[4096];
					int n;
					while ((n = in.read(b)) != -1) {
						buf.write(b, 0, n);
					}
					in.close();
					conn.disconnect();
					final long read = buf.size();
					final String result = buf.toString("UTF-8");
					MAIN.post(new Runnable() {
						@SuppressWarnings("unchecked")
						@Override
						public void run() {
							callBack.onLoading(total, read);
							((AjaxCallBack<Object>) callBack).onSuccess(result);
						}
					});
				} catch (final Exception e) {
					final int errorNo = status;
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(e, errorNo, String.valueOf(e.getMessage()));
						}
					});
				}
			}
		});
	}
}
