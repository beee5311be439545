package renrotec;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 重试策略：连接被断开之类的错误最多重试 maxRetries 次；超时、找不到主机和 SSL 错误不重试
 */
class RetryHandler implements HttpRequestRetryHandler {
	private static final long RETRY_SLEEP_MS = 1500L;

	private final int maxRetries;

	RetryHandler(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		if (executionCount > maxRetries) {
			return false;
		}
		if (exception instanceof InterruptedIOException || exception instanceof UnknownHostException
				|| exception instanceof SSLException) {
			return false;
		}
		try {
			Thread.sleep(RETRY_SLEEP_MS);
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}
}
