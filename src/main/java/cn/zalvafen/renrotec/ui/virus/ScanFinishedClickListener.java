/*
 * If the activity is not yet showing its result, a click switches it to the result view. Once
 * showingResult is true, a click saves the scan record and closes the activity.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

class ScanFinishedClickListener implements View.OnClickListener {

	final ScanFinishedActivity activity;

	ScanFinishedClickListener(ScanFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.showingResult) {
			activity.saveScanRecord();
			activity.finish();
		} else {
			activity.updateResultView();
		}
	}
}
