/*
 * Invisible activity that locks the device, and finishes in onCreate in every case. If the
 * device-admin component for LockReceiver is active and resetCount is not above zero, it sets the
 * screen password to the stored anti-theft password. It then records "is_lock" as true in the
 * default preferences and calls lockNow. Otherwise it only records "is_lock" as false.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;

import renrotec.Logger;

public class LockActivity extends Activity {

	private AntitheftManager antitheftManager;

	private SharedPreferences preferences;

	/**
	 * Static counter, raised after a successful resetPassword and set back to zero in onDestroy.
	 * While it is above zero, onCreate takes the else branch.
	 */
	private static int resetCount = 0;
	private DevicePolicyManager policyManager;
	private ComponentName adminComponent;
	private String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		antitheftManager = AntitheftManager.getInstanse(this);
		password = antitheftManager.getPassword();

		policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, LockReceiver.class);

		if (policyManager.isAdminActive(adminComponent) && resetCount <= 0) {
			// resetPassword is called with flags 0. If it fails, the failure is only logged:
			// "is_lock" is still set to true and the device is still locked.
			if (policyManager.resetPassword(password, 0)) {
				Logger.logErrorWithTag("pwd", "设置成功!");
				resetCount++;
			} else {
				Logger.logErrorWithTag("pwd", "设置失败!");
			}
			// commit writes the flag synchronously, so it is stored before lockNow runs.
			preferences.edit().putBoolean("is_lock", true).commit();
			policyManager.lockNow();
		} else {
			preferences.edit().putBoolean("is_lock", false).commit();
		}

		finish();
	}

	@Override
	protected void onDestroy() {
		resetCount = 0;
		super.onDestroy();
	}
}
