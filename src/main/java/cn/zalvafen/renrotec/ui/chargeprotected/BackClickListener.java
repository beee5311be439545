/*
 * Closes ChargeProtectMainActivity when the title bar's left button, which onCreate wires to this
 * listener, is clicked.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ChargeProtectMainActivity activity;

    BackClickListener(ChargeProtectMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
