// Stands in for afinal's net.tsz.afinal.http.AjaxCallBack: the result callbacks of a FinalHttp call,
// all run on the main thread. The result handed to onSuccess is the response body as a String.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

	/** Progress of the response body: count is the total length (-1 if unknown), current the bytes read. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo is the HTTP status code, or 0 when no response came. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
