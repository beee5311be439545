/*
 * Decline button of the cloud scan dialog. It closes the dialog and restarts the scan with the
 * stored auto cloud scan flag, which this path reads but never changes, so the scan goes on as
 * already configured.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.support.DialogFactory;

class CloudCancelClickListener implements View.OnClickListener
{
	final CloudDialogRunnable runnable;

	private final DialogFactory factory;

	CloudCancelClickListener(CloudDialogRunnable runnable, DialogFactory factory)
	{
		this.runnable = runnable;
		this.factory = factory;
	}

	@Override
	public void onClick(View v)
	{
		factory.dismiss();
		VirusConfig configer = ConfigManager.createVirusConfiguration(runnable.activity);
		runnable.activity.scanner.restartScan(runnable.activity, configer.isAutoCloudScanEnabled());
	}
}
