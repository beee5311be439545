/*
 * Settings button on ScanMainActivity, which opens ScanSettingActivity on top of it without
 * touching any scan.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener
{
	final ScanMainActivity activity;

	SettingsClickListener(ScanMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity, ScanSettingActivity.class);
		activity.startActivity(i);
	}
}
