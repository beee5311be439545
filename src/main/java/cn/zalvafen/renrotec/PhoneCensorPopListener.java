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
        // Only type 100 acts. Without a later case, the missing break has no effect.
        switch (this.type) {
            case 100: {
                Intent intent = new Intent(SecurityApplication.mContext, PhoneCensorActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                SecurityApplication.mContext.startActivity(intent);
            }
        }
    }
}
