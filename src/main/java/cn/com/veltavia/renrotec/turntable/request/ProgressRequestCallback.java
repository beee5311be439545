/*
 * FinalHttp callback for BaseRequest's parameterised fetch. Success and failure go to the owner's
 * listener, which is read when the reply arrives. The body is cast to String and the error details
 * are dropped; with no listener set, the base AjaxCallBack handling runs.
 */
package cn.com.veltavia.renrotec.turntable.request;

import net.tsz.afinal.http.AjaxCallBack;

final class ProgressRequestCallback extends AjaxCallBack<Object> {
	private final BaseRequest owner;

	ProgressRequestCallback(BaseRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onFailure(Throwable t, int errorNo, String strMsg) {
		if (owner.listener != null) {
			owner.listener.onFailure();
		} else {
			super.onFailure(t, errorNo, strMsg);
		}
	}

	@Override
	public final void onLoading(long count, long current) {
		super.onLoading(count, current);
	}

	@Override
	public final void onSuccess(Object t) {
		if (owner.listener != null) {
			owner.listener.onSuccess((String) t);
		} else {
			super.onSuccess(t);
		}
	}
}
