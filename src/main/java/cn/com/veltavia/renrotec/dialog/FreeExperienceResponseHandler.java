/*
 * Handler for the free-experience request: on failure it shows a long toast naming the phone
 * number, on success it hands the response text to the InputCallback.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.Context;
import android.widget.Toast;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.countdown.InputCallback;

import net.tsz.afinal.http.AjaxCallBack;

final class FreeExperienceResponseHandler extends AjaxCallBack {
    final FreeExperienceOpenListener parent;
    private final InputCallback callback;
    private final Context context;

    FreeExperienceResponseHandler(final FreeExperienceOpenListener openListener, final InputCallback callback, final Context context) {
        this.parent = openListener;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onFailure(final Throwable t, final int errorNo, final String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // The number in this message is read from SecretApplication.phoneNumber when the failure
        // arrives, not from the phone sent with the request.
        Toast.makeText(context, "您的手机号：" + SecretApplication.phoneNumber + "免费空防体验开通失败,请检查网络或稍后重试...", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onSuccess(final Object o) {
        // The cast expects the response body as a String; any other object type throws
        // ClassCastException here.
        String response = (String) o;
        super.onSuccess(response);
        callback.onInput(response);
    }
}
