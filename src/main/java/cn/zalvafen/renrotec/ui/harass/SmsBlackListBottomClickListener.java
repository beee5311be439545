/*
 * Handles the bottom dialog of the message black list page. btn_middle only dismisses the dialog.
 * btn_left removes entries from the white list and closes the page.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.com.veltavia.renrotec.R;

class SmsBlackListBottomClickListener implements View.OnClickListener {
	final HarassSmsBlackListActivity activity;

	SmsBlackListBottomClickListener(HarassSmsBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_middle:
			if (activity.dialog != null && activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
			break;
		case R.id.btn_left:
			activity.removeFromWhiteList();
			activity.finish();
			break;
		default:
			break;
		}

	}
}
