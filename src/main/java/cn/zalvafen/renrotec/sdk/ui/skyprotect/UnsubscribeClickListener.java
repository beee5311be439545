/*
 * Opens the unsubscribe confirmation dialog on the report activity and stores it in report.dialog,
 * where both button handlers find it to dismiss it. The left button confirms and the middle one
 * cancels.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

class UnsubscribeClickListener implements View.OnClickListener {
	
	final CloudReportFrament report;
	
	UnsubscribeClickListener(CloudReportFrament report) {
		this.report = report;
	}

	@Override
	public void onClick(View v) {
		report.dialog = new DialogFactory(report);
		report.dialog.setTitle(R.string.cloud_unsubscribe_title);
		report.dialog.setMsg(R.string.cloud_unsubscribe_content);
		report.dialog.setButtonText(R.id.btn_left, R.string.querendialog);
		report.dialog.show();
		report.dialog.setButtonOnClickListener(R.id.btn_left, new ConfirmUnsubscribeListener(this));
		report.dialog.setButtonOnClickListener(R.id.btn_middle, new CancelUnsubscribeListener(this));
	}


}
