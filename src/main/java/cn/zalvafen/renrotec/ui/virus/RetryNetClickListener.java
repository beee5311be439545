/*
 * Middle button of the network error dialog. It closes the dialog and updates the scan with the
 * network availability found at the click, like the left button and the back key.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.CloudService;

class RetryNetClickListener implements View.OnClickListener
{
	final NetErrorDialogRunnable runnable;

	private final DialogFactory factory;

	RetryNetClickListener(NetErrorDialogRunnable runnable, DialogFactory factory)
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
