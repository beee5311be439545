/*
 * Receives a request's raw response text, or a failure without details.
 */
package cn.com.veltavia.renrotec.turntable.request;

public interface ResultListener {
	void onSuccess(String data);
	void onFailure();
}
