/*
 * Handles the clear-log button. With no logs it shows a short toast and stops; otherwise it builds
 * a confirmation dialog whose left button runs ConfirmClearListener and whose middle button runs
 * CancelClickListener. A DismissListener clears the activity's clearDialogShowing flag however the
 * dialog closes, which lets a later click open a new dialog.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

/**
 * 清除日志事件监听
 */
class ClearLogClickListener implements View.OnClickListener {

	final ScanLogActivity activity;

	ClearLogClickListener(ScanLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// logCount is reset from the reloaded list by ConfirmClearListener, so after a clear a
		// second tap reaches this toast.
		if (activity.logCount == 0) {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.no_record),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// clearDialogShowing stops a second dialog from opening while one is up. DismissListener sets it
		// back to false.
		if (!activity.clearDialogShowing) {
			activity.clearDialogShowing = true;
			DialogFactory dialog = new DialogFactory(activity);
			dialog.setTitle(R.string.app_name);
			dialog.setMsg(R.string.virus_clearlog_context);

			dialog.setButtonOnClickListener(R.id.btn_left,
					new ConfirmClearListener(this, dialog));
			dialog.setButtonOnClickListener(R.id.btn_middle,
					new CancelClickListener(this, dialog));

			dialog.setOnDismissListener(new DismissListener(this));

			dialog.show();
		}
	}

}
