package renrotec;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * 响应拦截：gzip 压缩的响应体换成解压的 GzipHttpEntity
 */
class ResponseInterceptor implements HttpResponseInterceptor {
	private final AsyncHttpClient client;

	ResponseInterceptor(AsyncHttpClient client) {
		this.client = client;
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		if (entity == null) {
			return;
		}
		Header encoding = entity.getContentEncoding();
		if (encoding != null) {
			for (HeaderElement element : encoding.getElements()) {
				if ("gzip".equalsIgnoreCase(element.getName())) {
					response.setEntity(new GzipHttpEntity(entity));
					break;
				}
			}
		}
	}
}
