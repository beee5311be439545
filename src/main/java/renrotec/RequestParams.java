package renrotec;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 表单请求参数，以 UTF-8 编码为 application/x-www-form-urlencoded 请求体
 */
public class RequestParams {
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			params.add(new BasicNameValuePair(key, value));
		}
	}

	public HttpEntity getEntity() {
		try {
			return new UrlEncodedFormEntity(params, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
}
