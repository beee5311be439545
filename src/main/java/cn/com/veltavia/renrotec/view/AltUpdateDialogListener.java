/*
 * Handles the two buttons of the fallback dialog shown when a patch-based update fails. Confirm
 * switches the shared updater to full-package mode and starts downloading a complete package. The
 * download address depends on the app's distribution channel. Either button then dismisses the
 * dialog.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.StringUtil;

/**
 * 替代升级选择对话框监听器
 *
 */
final class AltUpdateDialogListener implements View.OnClickListener {
	final ApkUpdater updater;

	AltUpdateDialogListener(ApkUpdater apkUpdater, AlertDialog alertDialog) {
		this.updater = apkUpdater;
		this.dialog = alertDialog;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_update_yes:
				// Cleared so that UpdateHandler installs the downloaded file directly instead of
				// patching it. The task itself learns the mode from its own constructor argument.
				updater.incrementalUpdate = false;
				String url = "http://www.updates.example/tyws.apk";
				String channel = AppUtil.getChannel(updater.context);
				// A missing or unrecognised channel keeps the default address.
				if (!StringUtil.isEmpty(channel)) {
					if (channel.equals("e-channel")) {
						url = "http://www.updates.example/tyws.apk";
					} else if (channel.equals("yizhifu")) {
						url = "http://www.updates.example/tyws_yzf.apk";
					} else if (channel.equals("sms")) {
						url = "http://www.updates.example/tyws_sms.apk";
					} else if (channel.equals("zt")) {
						url = "http://www.updates.example/tyws_zt.apk";
					} else if (channel.equals("rjsc")) {
						url = "http://www.updates.example/tyws_rjsc.apk";
					} else if (channel.equals("wifi")) {
						url = "http://www.updates.example/tyws_wifi.apk";
					}
				}
				new ApkDownloadTask(updater, false).execute(url);
			// Reached by fallthrough after the confirm case, so the dialog closes in both cases.
			case R.id.btn_update_next:
				dialog.dismiss();
				break;
		}
	}

	
	private final AlertDialog dialog;
}
