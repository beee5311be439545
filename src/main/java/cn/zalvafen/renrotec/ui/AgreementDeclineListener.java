/*
 * Decline button of the agreement screen; it closes the activity and changes no stored setting.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

class AgreementDeclineListener implements android.view.View.OnClickListener {
    final AgreementActivity owner;

    AgreementDeclineListener(AgreementActivity agreementactivity) {
        owner = agreementactivity;
    }

    public void onClick(View view) {
        owner.finish();
    }
}
