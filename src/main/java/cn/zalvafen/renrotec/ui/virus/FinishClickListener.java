/*
 * Click handler that closes the ScanMainActivity it was given.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
	final ScanMainActivity activity;

	FinishClickListener(ScanMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
