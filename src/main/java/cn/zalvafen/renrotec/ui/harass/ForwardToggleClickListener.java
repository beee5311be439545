/*
 * Toggles the call waiting checkbox and saves the new state to both settings stores. It then dials
 * an operator service code that matches that state. Without a SIM subscriber id it only shows a
 * toast.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import renrotec.DeviceInfo;

class ForwardToggleClickListener implements View.OnClickListener {
    ForwardToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;

    public void onClick(View paramView) {
        // isEmpty treats both a null and an empty subscriber id as no SIM, and neither case
        // changes any state.
        if (TextUtils.isEmpty(DeviceInfo.getSimSubscriberId(this.activity))) {
            Toast.makeText(this.activity, R.string.no_sim_card,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The box is toggled before it is read, so every later isChecked call sees the new
            // state.
            this.activity.callWaitBox.toggle();
            this.activity.settings.setCallWaiting(this.activity.callWaitBox.isChecked());
            this.activity.interceptSettings.setCallWaiting(this.activity.callWaitBox
                    .isChecked());
            Intent intent = new Intent("android.intent.action.CALL");
            // The code depends on the new state and operatorType. Checked with type 2 dials
            // tel:*74, and unchecked with type 3 dials tel:%2343%23, where %23 is the
            // percent-encoded '#'.
            if (this.activity.callWaitBox.isChecked()) {
                if (this.activity.operatorType == 2) {
                    intent.setData(Uri.parse("tel:*74"));
                } else {
                    intent.setData(Uri.parse("tel:*43%23"));
                }
            } else {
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
