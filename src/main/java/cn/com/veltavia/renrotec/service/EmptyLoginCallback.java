package cn.com.veltavia.renrotec.service;

/**
 * Default callback, so LoginTask never calls a null one. Both methods do nothing.
 */
final class EmptyLoginCallback implements LoginCallback {

	final LoginTask task;

	EmptyLoginCallback(LoginTask task) {
		this.task = task;
	}

	public final void onSuccess() {

	}

	public final void onFail(String message) {

	}

}
