/*
 * Accept button of the cloud scan dialog: it closes the dialog, turns the auto cloud scan setting
 * on and restarts the scan with it.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.support.DialogFactory;

class CloudConfirmClickListener implements View.OnClickListener
{
	final CloudDialogRunnable runnable;

	private final DialogFactory factory;

	CloudConfirmClickListener(CloudDialogRunnable runnable, DialogFactory factory)
	{
		this.runnable = runnable;
		this.factory = factory;
	}

	@Override
	public void onClick(View v)
	{
		factory.dismiss();
		VirusConfig configer = ConfigManager.createVirusConfiguration(runnable.activity);
		// The flag is enabled before restartScan reads it back, so the restart is handed the new
		// setting rather than the old one.
		configer.setAutoCloudScanEnabled(true);
		runnable.activity.scanner.restartScan(runnable.activity, configer.isAutoCloudScanEnabled());
	}
}
