/*
 * Builds and shows the cloud scan question on the UI thread when onCloudDialogRequested asks for
 * it. The left button confirms, and the middle button and the back key both decline and restart
 * the scan.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

class CloudDialogRunnable implements Runnable
{
	final SpeedScanActivity activity;

	CloudDialogRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		DialogFactory dialog = new DialogFactory(activity);
		dialog.setTitle(R.string.cloun_Title);
		dialog.setMsg(R.string.cloun_msg);
		dialog.setButtonOnClickListener(R.id.btn_left, new CloudConfirmClickListener(this, dialog));
		dialog.setButtonOnClickListener(R.id.btn_middle, new CloudCancelClickListener(this, dialog));
		dialog.show();
		dialog.setOnKeyListener(new CloudDialogKeyListener(this));
	}
}
