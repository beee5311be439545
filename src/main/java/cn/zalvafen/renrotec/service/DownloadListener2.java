/*
 * Drives the download UI for DownService. onStart builds a dialog with a bar and text, and
 * onProgress updates them and mirrors progress to notification 1561 while the dialog is hidden.
 * onComplete or onError dismisses the dialog, clears the download flag, cancels the notification
 * and resets the service. All state lives on the service and static DownService fields, so onStart
 * must run before onProgress, which dereferences progressBar and progressText.
 */
package cn.zalvafen.renrotec.service;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;


class DownloadListener2 implements renrotec.DownloadListener2
{
	final DownService service;

	DownloadListener2(DownService s)
	{
		service = s;
	}

	public void onStart()
	{
		service.progressDialog = new DialogFactory(service);
		// TYPE_SYSTEM_ALERT lets the dialog appear from a service, which has no activity window to
		// attach to.
		service.progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		service.progressDialogView = service.progressDialog.addView(R.layout.te_dialog_factory_progress);

		service.progressDialog.setTitle(R.string.cmcc_warm_up);
		service.progressDialog.setButtonText(R.id.btn_left, R.string.cmcc_down_hide);
		service.progressDialog.setButtonText(R.id.btn_middle, R.string.cmcc_down_cancel);
		service.progressBar = ((ProgressBar) service.progressDialogView.findViewById(R.id.progress));
		service.progressBar.setMax(100);
		service.progressBar.setProgress(0);
		service.progressText = ((TextView) service.progressDialogView.findViewById(R.id.dialog_factory_progress));
		service.progressText.setText(new StringBuilder(String.valueOf(service.getResources().getString(R.string.cmcc_downing))).append("0%").toString());
		// downloadEnded is 0 during the download and set to 1 in onComplete.
		service.downloadEnded = 0;

		service.progressDialog.setButtonOnClickListener(R.id.btn_left, new DialogConfirmListener(this));
		service.progressDialog.setButtonOnClickListener(R.id.btn_middle, new DialogCancelListener(this));
		service.progressDialog.setOnDismissListener(new DialogDismissListener(this));
		service.progressDialog.setOnKeyListener(new DialogKeyListener(this));
		service.progressDialog.show();
	}

	public void onProgress(int percent)
	{
		service.progress = percent;
		service.progressBar.setProgress(percent);
		service.progressText.setText(new StringBuilder(String.valueOf(service.getResources().getString(R.string.cmcc_downing))).append(percent).append("%").toString());

		//显示下载进度到通知栏
		if (DownService.progressView == null)
			DownService.progressView = new RemoteViews(service.getPackageName(), R.layout.te_notification_download);

		//当隐藏进度窗口后,记住进度
		if (service.inBackground && (service.notifiedPercent == 0))
		{
			service.notifiedPercent = percent;
			if (DownService.progressView != null)
			{
				DownService.progressView.setTextViewText(R.id.load_text,
						new StringBuilder(String.valueOf(service.getResources().getString(R.string.cmcc_down_success))).append(percent).append("%").toString());
				DownService.progressView.setProgressBar(R.id.progress_load, 100, percent, false);
				DownService.progressNotification.contentView = DownService.progressView;
				DownService.notificationManager.notify(1561, DownService.progressNotification);
			}
		}

		//隐藏之后,下载超过了5%,在通知栏更新状态
		if ((service.notifiedPercent + 5) == percent)
		{
			service.notifiedPercent = service.notifiedPercent + 5;
			service.notificationDue = true;
		}
		if (service.inBackground && service.notificationDue)
		{
			service.notificationDue = false;
			if (DownService.progressView != null)
			{
				DownService.progressView.setTextViewText(R.id.load_text,
						new StringBuilder(String.valueOf(service.getResources().getString(R.string.cmcc_down_success))).append(percent).append("%").toString());
				DownService.progressView.setProgressBar(R.id.progress_load, 100, percent, false);
				DownService.progressNotification.contentView = DownService.progressView;
				DownService.notificationManager.notify(1561, DownService.progressNotification);
			}
		}
		// At 100 percent in hidden mode, the notification is removed and the flag cleared.
		if (service.inBackground && (percent == 100))
		{
			service.notificationDue = false;
			DownService.notificationManager.cancel(1561);
		}
	}

	public void onComplete(String file)
	{
		service.downloadEnded = 1;
		if (!service.userCancelled)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
			service.startActivity(intent);
			service.progressDialog.dismiss();
		}
		// This cleanup runs whether or not the user cancelled.
		service.configuration.setDownload(false);
		DownService.notificationManager.cancel(1561);
		service.resetState();
	}

	public void onError()
	{
		service.progressDialog.dismiss();
		service.configuration.setDownload(false);
		DownService.notificationManager.cancel(1561);
		// The failure notice is shown after the dialog is gone, using the service as its context.
		DownService.showDownloadFailed(service);
		service.resetState();
	}
}
