/*
 * Downloads an update package described by a PhoneEntry in the "UPSAFT" extra and reports
 * progress. The first start with network creates a DownloadTask that writes into the external
 * Download folder and reports to downloadListener. A later start while that task exists, such as
 * the one the progress notification sends, opens a system-alert progress dialog with hide and
 * cancel buttons. Progress is shown as notification 1561 and failure as 1652. resetState clears
 * the task so a new download can begin.
 */
package cn.zalvafen.renrotec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.io.File;
import java.io.IOException;

import renrotec.CloudService;
import renrotec.DownloadListener2;
import renrotec.DownloadTask;
import renrotec.PhoneEntry;

public class DownService extends Service {
	
	/**
	 * 配置管理
	 */
	GeneralConfig configuration;
	
	/**
	 * 下载任务
	 */
	DownloadTask downloadTask;
	
	DialogFactory progressDialog;

	View progressDialogView;
	
	/**
	 * 进度条
	 */
	ProgressBar progressBar;
	TextView progressText;
	
	/**
	 * 通知
	 */
	public static Notification progressNotification;
	public static NotificationManager notificationManager;
	public static RemoteViews progressView;
	/***
	 * 当前下载百分比(0~100)
	 */
	int progress = 0;
	
	int downloadEnded = 0;
	
	/**
	 * 下载中标志
	 */
	public static Boolean isDownloading = false;
	
	/**
	 * 用户取消下载标志
	 */
	Boolean userCancelled = false;
	
	/**
	 * 转入后台下载标志（进度改在通知栏显示）
	 */
	Boolean inBackground = false;
	
	/**
	 * 进度又涨了5%、通知栏待刷新的标志
	 */
	Boolean notificationDue = false;
	
	/**
	 * 转入后台后通知栏上次刷新时的进度
	 */
	int notifiedPercent = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		configuration = ConfigManager
				.createConfiguration(this);

		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		// Without network the download is marked off and the failure notification is posted.
		if (CloudService.isNetworkAvailable(this)) {
			// A task is created only once per service instance, and only from a non-null intent.
			if (downloadTask == null && intent!=null) {
				PhoneEntry installApk = (PhoneEntry) intent.getSerializableExtra("UPSAFT");
				File path = new File(Environment.getExternalStorageDirectory(), 
						Environment.DIRECTORY_DOWNLOADS);
				if (!path.exists()) {
					path.mkdirs();
				}
				if(installApk!=null){
					// The file name is the text after the last '=' in the address, so
					// "...?name=app.apk" gives "app.apk". With no '=', lastIndexOf returns -1 and
					// the whole address is used.
					String fileName = installApk.address.substring(installApk.address.lastIndexOf("=")+1);
					// Names that resolve outside the folder, such as "../app.apk", abort with the
					// failure notification.
					if (!isInsideFolder(path, fileName)) {
						configuration.setDownload(false);
						showDownloadFailed(this);
						return super.onStartCommand(intent, flags, startId);
					}
					File file = new File(path, fileName);
					// An older copy is deleted so the task writes a fresh file.
					if(file.exists()){
						file.delete();
					}
					
					// Same folder as path, since DIRECTORY_DOWNLOADS is "Download".
					File saveDir = new File(Environment.getExternalStorageDirectory(),"Download");
					if (!saveDir.exists()) {
						saveDir.mkdirs();
					}
					String saveDirPath = saveDir.getAbsolutePath();
					// date must hold a decimal long, otherwise parseLong throws
					// NumberFormatException.
					downloadTask = new DownloadTask(installApk.address, Long.parseLong(installApk.date),
							downloadListener, saveDirPath, fileName);
					downloadTask.execute();
					
				}
				
			} else {
				// isDownloading is set once the dialog is shown, so further starts open no second
				// dialog until resetState clears it.
				if (downloadTask != null && !isDownloading) {
					progressDialog = new DialogFactory(this);
					// A service has no activity window, so the dialog needs the system alert
					// window type.
					progressDialog.getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
					progressDialogView = progressDialog
							.addView(R.layout.te_dialog_factory_progress);
					progressDialog.setTitle(R.string.cmcc_warm_up);
					progressDialog.setButtonText(R.id.btn_left,
							R.string.cmcc_down_hide);
					progressDialog.setButtonText(R.id.btn_middle,
							R.string.cmcc_down_cancel);

					progressBar = (ProgressBar) progressDialogView
							.findViewById(R.id.progress);
					progressBar.setMax(100);
					progressBar.setProgress(this.progress);
					progressText = (TextView) progressDialogView
							.findViewById(R.id.dialog_factory_progress);
					progressText.setText(getResources().getString(
							R.string.cmcc_downing));
					isDownloading = true;
					downloadEnded = 0;

					progressDialog.setButtonOnClickListener(R.id.btn_left,
							new ServiceDialogConfirmListener(this));

					progressDialog.setButtonOnClickListener(R.id.btn_middle,
							new ServiceDialogCancelListener(this));

					progressDialog
							.setOnDismissListener(new ServiceDialogDismissListener(
									this));

					progressDialog.setOnKeyListener(new ServiceDialogKeyListener(
							this));
					progressDialog.show();
				}
			}
		} else {
			configuration.setDownload(false);
			showDownloadFailed(this);
		}
		return super.onStartCommand(intent, flags, startId);
	}


	/**
	 * 判断文件名是否位于指定目录之内
	 */
	private static boolean isInsideFolder(File folder, String name) {
		try {
			String base = folder.getCanonicalPath();
			String target = new File(folder, name).getCanonicalPath();
			// Canonical paths resolve ".." and symbolic links. Requiring the separator after the
			// base rejects the folder itself and siblings such as "Downloads2".
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 下载失败
	 * 
	 * @param context
	 */
	public static void showDownloadFailed(Context context) {
		
		NotificationManager manager = (NotificationManager) context
				.getSystemService(NOTIFICATION_SERVICE);
		Notification downloadNotification = new Notification(
				R.drawable.te_logo_smal,
				context.getString(R.string.updateing_fail),
				System.currentTimeMillis());
		// FLAG_AUTO_CANCEL removes the failure notice once it is tapped.
		downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
		downloadNotification.icon = R.drawable.te_logo_smal;
		downloadNotification.contentView = new RemoteViews(
				context.getPackageName(),
				R.layout.te_notification_download_flunk);

		// Cancels the progress notification 1561 before posting the failure under 1652.
		manager.cancel(1561);
		
		downloadNotification.contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(), 0);
		manager.notify(1652, downloadNotification);
	}

	/**
	 * 重置状态
	 */
	public void resetState() {
		// Clears every flag and drops the task, so the next onStartCommand creates a new download
		// instead of reopening the dialog.
		this.userCancelled = false;
		this.inBackground = false;
		this.notificationDue = false;
		this.notifiedPercent = 0;
		isDownloading = false;
		this.downloadTask = null;
	}


	/**
	 * 显示进度通知
	 * 
	 * @param context
	 */
	public void showProgressNotification(Context context) {
		// Posts ongoing notification 1561 with the current percentage. Tapping it starts this
		// service again, which reopens the progress dialog while a task exists; the progress extra
		// it carries is not read by onStartCommand.
		progressNotification = new Notification(R.drawable.te_logo_smal,
				context.getString(R.string.updateing), System.currentTimeMillis());
		progressNotification.flags = Notification.FLAG_ONGOING_EVENT;
		progressNotification.icon = R.drawable.te_logo_smal;
		progressView = new RemoteViews(context.getPackageName(),
				R.layout.te_notification_download);
		progressView.setTextViewText(
				R.id.load_text,
				getResources().getString(R.string.cmcc_down_success) + progress + "%");
		progressView.setProgressBar(R.id.progress_load, 100, progress, false);
		progressNotification.contentView = progressView;

		Intent showIntent = new Intent(context, DownService.class);
		showIntent.putExtra("progress", progress);
		progressNotification.contentIntent = PendingIntent.getService(context, 0,
				showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager.notify(1561,
				progressNotification);
	}


	/**
	 * 下载监听器
	 */
	DownloadListener2 downloadListener = new cn.zalvafen.renrotec.service.DownloadListener2(
			this);

}
