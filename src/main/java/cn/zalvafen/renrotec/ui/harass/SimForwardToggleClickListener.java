/*
 * Performs the same call waiting toggle and service-code dial as ForwardToggleClickListener for
 * HarassSettingsActivity. It stops with a toast when no SIM subscriber id is found.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import renrotec.DeviceInfo;

class SimForwardToggleClickListener implements View.OnClickListener {
    SimForwardToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;
    
    public void onClick(View paramView) {
        // Only a null id counts as no SIM here. An empty string passes, and the toggle and dial go
        // ahead.
        if (DeviceInfo.getSimSubscriberId(activity) == null) {
            Toast.makeText(activity, R.string.no_sim_card,
                    Toast.LENGTH_SHORT).show();
        } else {
            this.activity.callWaitBox.toggle();
            this.activity.settings.setCallWaiting(this.activity.callWaitBox.isChecked());
            this.activity.interceptSettings.setCallWaiting(this.activity.callWaitBox
                    .isChecked());
            // ACTION_CALL places the call directly rather than opening the dialer.
            Intent intent = new Intent("android.intent.action.CALL");
            if (this.activity.callWaitBox.isChecked()) {
                if (this.activity.operatorType == 2) {
                    intent.setData(Uri.parse("tel:*74"));
                } else {
                    intent.setData(Uri.parse("tel:*43%23"));
                }
            } else {
                // Example: box now unchecked and operatorType not 2 dials tel:%2343%23, where %23
                // encodes '#'.
                if (this.activity.operatorType == 2) {
                    intent.setData(Uri.parse("tel:*740"));
                } else {
                    intent.setData(Uri.parse("tel:%2343%23"));
                }
            }
            this.activity.startActivity(intent);
        }
    }
}
