/*
 * Downloads a virus sample list over HTTP and loads it line by line into VirusDatabase as an
 * AsyncTask. create hands out a new task only while the static idle flag is true, and
 * doInBackground sets idle back to true before returning, including after a caught I/O error. A
 * dialog is shown before the run when the context is an Activity, and dismissed afterwards. The
 * result step stores the new version on success and reports the outcome by notification or Toast,
 * depending on the notify flag.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.receiver.TANetworkStateReceiver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import renrotec.Logger;
import renrotec.VirusDatabase;

public class VirusDbUpdateTask extends AsyncTask {
	/**
	 * @Fields instance : singleton of this class
	 */
	private static VirusDbUpdateTask instance = null;
	/**
	 * @Fields url : download url
	 */
	private String url;
	/**
	 * Saved as the virus library version only after a successful update.
	 */
	private String version;
	/**
	 * @Fields DIALOG_ID : user tip dialog id
	 */
	private final int DIALOG_ID = 2;

	/**
	 * @Fields context : the task`s context
	 */
	private Context context;

	/**
	 * @Fields idle : task process flag
	 */
	private static volatile boolean idle = true;

	/**
	 * @Fields virusDatabase : virusDatabase object
	 */
	private VirusDatabase virusDatabase;
	/**
	 * @Fields notifyOnFinish : 如果提示下载完成以通知的形式， false只以toast的方式提示
	 */
	private boolean notifyOnFinish = false;

	/**
	 * Set only after every downloaded line is inserted and the transaction committed. showResult
	 * reads it on the UI thread.
	 */
	private boolean updateSucceeded = false;

	private VirusDbUpdateTask(String url, Context context, String version, boolean notify) {
		this.url = url;
		this.context = context;
		this.version = version;
		this.notifyOnFinish = notify;

	}

	/**
	 * Returns null while another task is running, so callers must check the result before
	 * executing. synchronized makes the check and set of idle atomic across callers.
	 */
	public static synchronized VirusDbUpdateTask create(String url, Context context, String version, boolean notify) {
		if (idle) {
			idle = false;
			instance = null;
			instance = new VirusDbUpdateTask(url, context, version, notify);
		} else {
			instance = null;
		}
		return instance;
	}

	protected Void doInBackground(Void... arg0) {
		Logger.logDebug("VirusDbUpdate", "病毒库doInBackground。。。。。。。。。。。");
		idle = false;
		updateSucceeded = false;
		virusDatabase = VirusDatabase.getInstance(context);
		try {
			URL downloadUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
			try {

			// 获取文件大小
			int size = connection.getContentLength();
			connection.setReadTimeout(15000);// 单位毫秒
			// Any status other than 200 skips the update and leaves updateSucceeded false.
			if (connection.getResponseCode() == 200) {
				InputStream is = connection.getInputStream();
				// 下载文件
				File downloadFile = new File(context.getCacheDir(), "newvirus");
				OutputStream os = null;
				try {
					if (downloadFile.exists()) {
						downloadFile.delete();
					}
					os = new FileOutputStream(downloadFile);
					byte[] buffer = new byte[4096];
					long total = 0;
					// Copies the body in 4096-byte chunks, checking isCancelled before each read.
					while (!isCancelled()) {
						int len = is.read(buffer);
						// 到达文件末尾
						if (len == -1)
							break;
						os.write(buffer, 0, len);
						total += len;
						// Example: 8192 of 40960 bytes logs 100 * 8192 / 40960 = 20 percent, where
						// size is the Content-Length value.
						Logger.logDebug("VirusDbUpdate", "progress:" + (int) (100 * total / size) + "%---size:" + size + "----len:" + len);
					}
				} finally {
					if (os != null) {
						os.close();
					}
					is.close();
				}
				// 读取下载完成文本
				BufferedReader reader = new BufferedReader(new FileReader(downloadFile));
				String line;
				// Each line of the file becomes one insertSample call, and all of them run inside
				// one transaction.
				virusDatabase.startTransaction();
				while (true) {
					line = reader.readLine();
					// 读取完成
					if (line == null)
						break;
					virusDatabase.insertSample(line);
				}
				virusDatabase.commitTransaction();
				reader.close();
				// The cache file is deleted only after the commit. An exception earlier leaves it
				// in place, and the next run deletes it before downloading.
				downloadFile.delete();
				updateSucceeded = true;
			}
			} finally {
				connection.disconnect();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// the task may be created again
		idle = true;
		return null;
	}

	public void execute(AsyncTask task) {
		task.execute(new Void[0]);
	}

	protected void showResult(Void result) {
		super.onPostExecute(result);
		// Both outcomes dismiss the dialog opened in onPreExecute, skipping that when the Activity
		// is finishing. A non-Activity context makes the cast throw ClassCastException, which is
		// ignored.
		if (updateSucceeded) {
			// record the version of the new virus library
			ConfigManager.createVirusConfiguration(context).setVirusLibVersion(version);
			try {
				if (!((Activity) context).isFinishing()) {
					((Activity) context).dismissDialog(DIALOG_ID);
				}
			} catch (ClassCastException e) {
				// DO NOTHING
			}
		} else {
			try {
				if (!((Activity) context).isFinishing()) {
					((Activity) context).dismissDialog(DIALOG_ID);
				}
			} catch (ClassCastException e) {
				// DO NOTHING
			}
		}

		// With notify set, success posts a notification, failure shows nothing, and wifiUpdateSent
		// is cleared either way. Without notify, a Toast reports success or failure.
		if (notifyOnFinish) {
			if (updateSucceeded) {
				TANetworkStateReceiver.wifiUpdateSent = false;
				Notification updateNotification = new Notification(R.drawable.te_small_luncher,
						context.getString(R.string.notification_virus_libray_update_title), System.currentTimeMillis());
				NotificationManager notifyManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				updateNotification.flags = Notification.FLAG_AUTO_CANCEL;
				RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.te_activity_scan_notification);
				remoteView.setImageViewResource(R.id.app_scan_icon, R.drawable.te_notification_log);
				remoteView.setTextViewText(R.id.app_scan_appname,
						context.getString(R.string.notification_virus_libray_update_title));
				remoteView.setTextViewText(R.id.app_scan_mem, context.getString(R.string.update_virusdatebase_success));
				updateNotification.contentView = remoteView;
				// Posting with a fixed id replaces an earlier notification from this task instead
				// of adding another.
				notifyManager.notify(9527, updateNotification);
			}
			TANetworkStateReceiver.wifiUpdateSent = false;
		} else if (updateSucceeded) {
			Toast.makeText(context, R.string.update_virusdatebase_success, Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, R.string.update_virusdatebase_failed, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// AsyncTask is used as a raw type, so these overrides forward to the Void methods. The
		// cast holds when the task is started through execute(AsyncTask), which passes a Void
		// array.
		return doInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Void) result);
	}

	@Override
	protected void onPreExecute() {
		Logger.logDebug("VirusDbUpdate", "病毒库 onPreExecute。。。。。。。。。。。");
		super.onPreExecute();
		// The dialog is shown only if the context is an Activity that is not finishing. Other
		// contexts throw ClassCastException, which is ignored.
		try {
			if (!((Activity) context).isFinishing()) {
				((Activity) context).showDialog(DIALOG_ID);
			}
		} catch (ClassCastException e) {
			// DO NOTHING
		}
	}
}
