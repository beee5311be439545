/*
 * Toggles the stored no-disturb flag each time the checkbox changes and mirrors the new state in
 * the fragment's status label.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class EnableCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final NoDisturbFragment fragment;

	EnableCheckedListener(NoDisturbFragment nodisturbmode) {
		this.fragment = nodisturbmode;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		// The isChecked argument is ignored: the new state is the inverse of the stored flag,
		// re-read here so noDisturbEnabled matches prefs. If the checkbox and the preference ever
		// disagree, the label and flag follow the preference, not the box.
		fragment.noDisturbEnabled = fragment.prefs.getBoolean(
				"isNoDistrub", false);
		if (fragment.noDisturbEnabled) {

			fragment.disturbLogo.setText("关闭状态");
			SharedPreferences.Editor edit = fragment.prefs.edit();
			edit.putBoolean("isNoDistrub", false);
			fragment.disturbLogo.setTextColor(0xFFC2C2C2);
			edit.commit();
		} else {

			fragment.disturbLogo.setText("开启状态");
			SharedPreferences.Editor edit = fragment.prefs.edit();
			edit.putBoolean("isNoDistrub", true);
			edit.commit();
			fragment.disturbLogo.setTextColor(0xFFFF8400);
		}

	}

}
