/*
 * Saves the plan size typed into planEdit, in megabytes, to trafficPrefs as bytes, then refreshes
 * the activity by calling its onResume and closes planDialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.text.TextUtils;
import android.view.View;

class TrafficLimitConfirmListener implements View.OnClickListener {
	final TrafficSettingActivity activity;

	TrafficLimitConfirmListener(TrafficSettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		String editStr = activity.planEdit.getText().toString().trim();
		long planBytes;

		// Any all-zero entry such as "0" or "000" stores -1 instead of zero bytes; empty input
		// writes nothing.
		if(editStr.matches("0+")) {
			activity.trafficPrefs.setTotalGprs(-1L);
		}else if (!TextUtils.isEmpty(editStr)) {
			// megabytes to bytes, 1000 × 1000 as the platform's Formatter shows them
			planBytes = Long.parseLong(editStr) * 1000L
								* 1000L;
			if(!"".equals(editStr)) {
				// Example: "5" gives 5 * 1000 * 1000 = 5000000 bytes.
				activity.trafficPrefs.setTotalGprs(planBytes);
			}
		}
		activity.onResume();
		activity.planDialog.dismiss();
	}

}
