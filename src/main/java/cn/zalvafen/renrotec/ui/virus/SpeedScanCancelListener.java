/*
 * Opens a confirmation dialog when the scan's cancel control is tapped, offering to continue or
 * stop the scan. The cancelDialogShowing flag blocks a second dialog until
 * ScanDialogDismissListener clears it. Scan mode 1 shows the scan_cancle message, and any other
 * mode shows scan_cancle_all.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

public class SpeedScanCancelListener implements View.OnClickListener {

	final SpeedScanActivity scanActivity;

	public SpeedScanCancelListener(SpeedScanActivity scanActivity) {
		this.scanActivity = scanActivity;
	}

	@Override
	public void onClick(View v) {
		if (!scanActivity.cancelDialogShowing) {
			scanActivity.cancelDialogShowing = true;
			// The scanner's state is reset as the dialog opens. Both the continue and the stop
			// paths then call resumeScan.
			scanActivity.scanner.resetState();
			DialogFactory dialog = new DialogFactory(scanActivity);
			dialog.setTitle(R.string.short_prompt);
			if (scanActivity.scanMode == 1) {
				dialog.setMsg(R.string.scan_cancle);

			} else {
				dialog.setMsg(R.string.scan_cancle_all);
			}
			dialog.setButtonText(R.id.btn_left, R.string.ContinueScan);
			dialog.setButtonText(R.id.btn_middle, R.string.CancelScan);
			dialog.setButtonOnClickListener(R.id.btn_left, new ScanContinueListener(this, dialog));
			dialog.setButtonOnClickListener(R.id.btn_middle, new ScanStopListener(this, dialog));
			dialog.setOnDismissListener(new ScanDialogDismissListener(this));
			dialog.show();
			dialog.setOnKeyListener(new ScanDialogKeyListener(this));
		}
	}

}
