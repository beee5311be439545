package renrotec;

import java.io.IOException;
import java.io.InterruptedIOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 在线程池中执行一个 HTTP 请求，把结果交给回调
 */
class RequestTask implements Runnable {
	private final DefaultHttpClient client;
	private final HttpContext context;
	private final HttpUriRequest request;
	private final JsonResponseCallback callback;

	RequestTask(DefaultHttpClient client, HttpContext context, HttpUriRequest request, JsonResponseCallback callback) {
		this.client = client;
		this.context = context;
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		try {
			HttpResponse response = client.execute(request, context);
			StatusLine status = response.getStatusLine();
			HttpEntity entity = response.getEntity();
			String content = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
			if (status.getStatusCode() >= 300) {
				callback.sendFailure(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()), content);
			} else {
				callback.sendSuccess(status.getStatusCode(), content);
			}
		} catch (InterruptedIOException e) {
			// 连接超时与读取超时
			callback.sendFailure(e, "socket time out");
		} catch (IOException e) {
			callback.sendFailure(e, e.getMessage());
		}
	}
}
