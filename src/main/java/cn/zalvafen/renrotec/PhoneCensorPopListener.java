/*
 * Pop-up click handler that opens PhoneCensorActivity from SecurityApplication.mContext when its
 * type code is 100, and does nothing for any other code.
 */
package cn.zalvafen.renrotec;

import android.content.Intent;

import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.censor.PhoneCensorActivity;

class PhoneCensorPopListener implements SecretaryView.PopListener {
    private final int type;

    PhoneCensorPopListener(int n) {
        this.type = n;
    }

    @Override
    public void onClick() {
        switch (this.type) {
            case 100: {
                Intent intent = new Intent(SecurityApplication.mContext, PhoneCensorActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the launch succeed from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SecurityApplication.mContext.startActivity(intent);
            }
        }
    }
}
