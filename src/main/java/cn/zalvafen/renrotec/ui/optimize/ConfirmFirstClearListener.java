/*
 * Confirm handler for the first-clear dialog: it records in preferences that the first clear is
 * done, closes the dialog and opens the app settings screen through the activity.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.SharedPreferences;
import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class ConfirmFirstClearListener implements View.OnClickListener {

	final OptimizeAppCacheClearActivity activity;

	private final SharedPreferences preferences;

	private final DialogFactory dialog;

	ConfirmFirstClearListener(OptimizeAppCacheClearActivity activity, SharedPreferences preferences, DialogFactory dialogFactory) {

		this.activity = activity;
		this.preferences = preferences;
		this.dialog = dialogFactory;
	}

	@Override
	public void onClick(View view) {

		SharedPreferences.Editor editor = this.preferences.edit();
		editor.putBoolean("isFirstClearCache", false);
		this.dialog.dismiss();
		// commit writes synchronously, so the flag is stored before openAppSettings runs.
		editor.commit();

		activity.openAppSettings();
	}
}
