package renrotec;

import android.os.Handler;
import android.os.Looper;

/**
 * AsyncHttpClient 的请求回调。结果在创建回调的线程（通常是主线程）上送达
 */
public abstract class JsonResponseCallback {
	private final Handler handler;

	public JsonResponseCallback() {
		Looper looper = Looper.myLooper();
		handler = new Handler(looper != null ? looper : Looper.getMainLooper());
	}

	/** 请求成功，content 为响应体文本 */
	public void onSuccess(int statusCode, String content) {
	}

	/** 请求失败：网络异常或 HTTP 错误状态 */
	public void onFailure(Throwable error, String content) {
	}

	final void sendSuccess(final int statusCode, final String content) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				onSuccess(statusCode, content);
			}
		});
	}

	final void sendFailure(final Throwable error, final String content) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				onFailure(error, content);
			}
		});
	}
}
