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
		long currTraffic;

		// Any run of zeros, such as "000", stores -1 rather than 0 as the plan bytes.
		if(editStr.matches("0+")) {
			activity.trafficPrefs.setTotalGprs(-1L);
		}else if (!TextUtils.isEmpty(editStr)) {
			// megabytes to bytes
			currTraffic = Long.parseLong(editStr) * 1024L
								* 1024L;
			if(!"".equals(editStr)) {
				// Example: "5" gives 5 * 1024 * 1024 = 5242880 bytes.
				activity.trafficPrefs.setTotalGprs(currTraffic);
			}
		}
		activity.onResume();
		activity.planDialog.dismiss();
	}

}
