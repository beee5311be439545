/*
 * Pop-up click handler that, for type code 8, opens LockScreenTrafficActivity in a new task from
 * the application context; other codes do nothing.
 */
package cn.zalvafen.renrotec;

import android.content.Intent;

import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.traffic.LockScreenTrafficActivity;

class TrafficPopListener implements SecretaryView.PopListener {
    private final int type;

    TrafficPopListener(int n) {
        this.type = n;
    }

    @Override
    public void onClick() {
        switch (this.type) {
            case 8: {
                Intent intent = new Intent(SecurityApplication.mContext, LockScreenTrafficActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SecurityApplication.mContext.startActivity(intent);
                // The flag is reset to 0 after the launch request, and only on this code path.
                SecurityApplication.trafficFlag = 0;
            }
        }
    }
}
