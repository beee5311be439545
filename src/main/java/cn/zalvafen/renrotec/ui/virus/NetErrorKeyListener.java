/*
 * Back key handler for the network error dialog: it closes the dialog and updates the scan with
 * whether the network is available at that moment.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.DialogInterface;
import android.view.KeyEvent;

import renrotec.CloudService;

class NetErrorKeyListener implements DialogInterface.OnKeyListener
{
	final NetErrorDialogRunnable runnable;

	NetErrorKeyListener(NetErrorDialogRunnable runnable)
	{
		this.runnable = runnable;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		// Back is consumed by returning true; any other key returns false and keeps its default
		// handling.
		boolean returnFlag = true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			dialog.dismiss();
			boolean netAvailable = CloudService.isNetworkAvailable(runnable.activity);
			runnable.activity.scanner.updateScan(runnable.activity, netAvailable);
			break;
		default:
			returnFlag = false;
			break;
		}
		return returnFlag;
	}
}
