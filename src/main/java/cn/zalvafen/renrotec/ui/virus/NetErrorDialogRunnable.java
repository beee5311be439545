/*
 * Handles a scan network error on the UI thread. It flags the activity for a check on resume,
 * shows a short error toast and updates the scan with the current network state. It then shows a
 * dialog whose left button is labeled for network settings and whose middle button is labeled for
 * skipping.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.CloudService;

class NetErrorDialogRunnable implements Runnable
{
	final SpeedScanActivity activity;

	NetErrorDialogRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		DialogFactory dialog = new DialogFactory(activity);
		// onResume reads this flag, updates the scan once with the network state at that moment,
		// then clears it.
		activity.needsNetworkRetry = true;
		dialog.setTitle(R.string.virus_net_title);
		dialog.setMsg(R.string.virus_net_context);
		dialog.setButtonText(R.id.btn_left, R.string.setting_net);
		dialog.setButtonText(R.id.btn_middle, R.string.virus_forget);
		dialog.setButtonOnClickListener(R.id.btn_left, new NetSettingClickListener(this, dialog));
		dialog.setButtonOnClickListener(R.id.btn_middle, new RetryNetClickListener(this, dialog));
		Toast.makeText(activity, R.string.virus_net_error, Toast.LENGTH_SHORT).show();
		boolean netAvailable = CloudService.isNetworkAvailable(activity);
		activity.scanner.updateScan(activity, netAvailable);
		dialog.show();
		// The back key gets the same dismiss and update as both buttons.
		dialog.setOnKeyListener(new NetErrorKeyListener(this));
	}
}
