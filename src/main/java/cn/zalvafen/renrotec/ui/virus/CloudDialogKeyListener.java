/*
 * Key handler for the cloud scan dialog, where the back key acts like the decline button: the
 * dialog closes and the scan restarts with the stored cloud flag.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;

class CloudDialogKeyListener implements DialogInterface.OnKeyListener
{
	final CloudDialogRunnable runnable;

	CloudDialogKeyListener(CloudDialogRunnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so the dialog's own back handling does not also
		// run; every other key returns false and keeps its default handling.
		boolean returnFlag = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			dialog.dismiss();
			VirusConfig configer = ConfigManager.createVirusConfiguration(runnable.activity);
			runnable.activity.scanner.restartScan(runnable.activity, configer.isAutoCloudScanEnabled());
			break;
		default:
			returnFlag = false;
			break;
		}
		return returnFlag;
	}
}
