/*
 * Common base for the prize requests. Each subclass supplies a base path and an endpoint, and
 * buildUrl joins HttpService.baseUrl(), getBasePath() and getEndpoint(). Both fetch methods store
 * the ResultListener in the listener field and issue a FinalHttp GET; the callback object reads
 * that field when the reply arrives and forwards the result to it.
 */
package cn.com.veltavia.renrotec.turntable.request;

import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.server.HttpService;

import java.util.Map;
import java.util.Set;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public abstract class BaseRequest {

	protected String phoneNumber;

	ResultListener listener;

	private String buildUrl() {
		StringBuilder sbBuilder1 = new StringBuilder(
                HttpService.baseUrl());

		sbBuilder1.append(getBasePath()).append(getEndpoint());

		return sbBuilder1.toString();
	}

	protected abstract String getEndpoint();

	public BaseRequest() {
		// Read once per request object, so a number changed later is not seen by a request that
		// already exists.
		phoneNumber = SecretApplication.phoneNumber;
	}

	/**
	 * 不带参数的请求
	 */
	public void fetch(ResultListener listener) {
		this.listener = listener;
        new FinalHttp().get(buildUrl(), new RequestCallback(this));
	}

	/**
	 * 带参数的请求
	 * 
	 * @param p
	 *            参数
	 */
    public final void fetch(Map p, ResultListener listener) {
		this.listener = listener;

        String url = buildUrl();
		Log.d("HttpBase", "final url=" + url);

		AjaxParams params = new AjaxParams();
		Set<String> keys = p.keySet();

        for (String key : keys) {
			// Values must be Strings; for any other type the cast throws ClassCastException.
			params.put(key, (String) p.get(key));
		}

        FinalHttp fh = new FinalHttp();
		
		fh.get(url, params, new ProgressRequestCallback(this));
	}

	protected abstract String getBasePath();
}
