/*
 * Settings button in the scan screen's title bar: it resets the scanner's state and opens
 * ScanSettingActivity, whose exit paths call resumeScan.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener
{
	final SpeedScanActivity activity;

	OpenSettingsClickListener(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.scanner.resetState();
		Intent it = new Intent(activity, ScanSettingActivity.class);
		activity.startActivity(it);
	}
}
