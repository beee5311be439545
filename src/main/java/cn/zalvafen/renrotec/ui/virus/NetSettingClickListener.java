/*
 * Left button of the network error dialog. It closes the dialog and updates the scan with the
 * current network availability, the same steps as the middle button and the back key.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.CloudService;

class NetSettingClickListener implements View.OnClickListener
{
	final NetErrorDialogRunnable runnable;

	private final DialogFactory factory;

	NetSettingClickListener(NetErrorDialogRunnable runnable, DialogFactory factory)
	{
		this.runnable = runnable;
		this.factory = factory;
	}

	@Override
	public void onClick(View v)
	{
		factory.dismiss();
		boolean netAvailable = CloudService.isNetworkAvailable(runnable.activity);
		runnable.activity.scanner.updateScan(runnable.activity, netAvailable);
	}
}
