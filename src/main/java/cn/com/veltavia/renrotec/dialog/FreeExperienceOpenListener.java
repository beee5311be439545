/*
 * OK button of the free-experience dialog: sends a GET to TYWSKTKF.do under HttpService.baseUrl()
 * with the stored phone as the phone parameter, and hands the reply to
 * FreeExperienceResponseHandler.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.com.veltavia.renrotec.countdown.InputCallback;
import cn.com.veltavia.renrotec.server.HttpService;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

final class FreeExperienceOpenListener implements View.OnClickListener {
    private final String phone;
    private final Dialog dialog;
    private final InputCallback callback;
    private final Context context;

    FreeExperienceOpenListener(final String phone, final Dialog dialog, final InputCallback callback, final Context context) {
        this.phone = phone;
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        FinalHttp fh = new FinalHttp();
        AjaxParams params = new AjaxParams();
        params.put("phone", phone);
        fh.get(HttpService.baseUrl() + "TYWSKTKF.do", params, new FreeExperienceResponseHandler(this, callback, context));
        // The dialog closes as soon as the request is issued; the outcome surfaces later through
        // the handler's toast or callback.
        dialog.dismiss();
    }
}
