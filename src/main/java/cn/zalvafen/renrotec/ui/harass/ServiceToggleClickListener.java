/*
 * Toggles the short ring option, but only while the intercept service is enabled in settings.
 * Otherwise it shows a toast and leaves the box and both stores unchanged.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class ServiceToggleClickListener implements View.OnClickListener {
    ServiceToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;

    public void onClick(View paramView) {
        if (!activity.settings.isServiceEnabled()) {
            Toast.makeText(
                    this.activity.getApplicationContext(),
                    this.activity.getString(R.string.need_open_service),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Toggling before reading keeps settings and interceptSettings in step with the box.
            this.activity.shortRingBox.toggle();
            this.activity.settings.setShortRing(this.activity.shortRingBox.isChecked());
            this.activity.interceptSettings
                    .setShortRing(this.activity.shortRingBox.isChecked());
        }
    }
}
