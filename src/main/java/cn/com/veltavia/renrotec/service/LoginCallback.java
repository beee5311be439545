package cn.com.veltavia.renrotec.service;

/**
 * Login outcome. onFail always receives a nonempty message.
 */
public interface LoginCallback {
	void onSuccess();

	void onFail(String message);
}
