/*
 * Pop-up click handler that opens ChargeProtectMainActivity from the application-wide
 * SecurityApplication.mContext when its type code is 3 or 7, and ignores any other code.
 */
package cn.zalvafen.renrotec;

import android.content.Intent;

import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.chargeprotected.ChargeProtectMainActivity;

class ChargeProtectPopListener implements SecretaryView.PopListener {
    private final int type;

    ChargeProtectPopListener(int n) {
        this.type = n;
    }

    /**
     * setCurrentTab(1) is a static call made before startActivity. FLAG_ACTIVITY_NEW_TASK lets the
     * launch work from a context that is not an Activity. CLEAR_TOP removes any activities above
     * an existing instance in the task.
     */
    private void startChargeProtectActivity() {
        Intent intent = new Intent(SecurityApplication.mContext, ChargeProtectMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ChargeProtectMainActivity.setCurrentTab(1);
        SecurityApplication.mContext.startActivity(intent);
    }

    @Override
    public void onClick() {
        switch (this.type) {
            case 3: 
            case 7: {
                this.startChargeProtectActivity();
                break;
            }
        }
    }
}
