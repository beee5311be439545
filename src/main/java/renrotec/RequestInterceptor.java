package renrotec;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * 请求拦截：声明接受 gzip 压缩，并加上 AsyncHttpClient 中设置的请求头
 */
class RequestInterceptor implements HttpRequestInterceptor {
	private final AsyncHttpClient client;

	RequestInterceptor(AsyncHttpClient client) {
		this.client = client;
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
		for (Map.Entry<String, String> header : client.headers.entrySet()) {
			request.addHeader(header.getKey(), header.getValue());
		}
	}
}
