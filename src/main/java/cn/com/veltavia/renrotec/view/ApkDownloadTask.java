/*
 * Downloads an update file over HTTP on a background thread and saves it under the base directory.
 * The flag given at construction decides whether the file is written as a full package or as a
 * patch. Before the download it builds and shows a horizontal progress dialog on the shared
 * updater, and while reading it publishes percentage steps into that dialog. Afterwards it reports
 * to the updater's updateHandler with code 0 on success, 3 on failure and 2 on cancellation.
 */
package cn.com.veltavia.renrotec.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.com.veltavia.renrotec.util.FilePaths;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 升级包下载线程
 *
 */
final class ApkDownloadTask extends AsyncTask {
	
	/**
	 * incremental selects the output file name. The updater is shared, so this task fills in its
	 * dialog and progress fields.
	 */
	public ApkDownloadTask(ApkUpdater apkUpdater, boolean incremental) {
		super();
		this.updater = apkUpdater;
		usePatch = false;
		usePatch = incremental;
	}

	/**
	 * Set in doInBackground and read again in onPostExecute to decide whether to report failure.
	 */
	String result = null;
	final ApkUpdater updater;
	private boolean usePatch = false;

	@Override
	protected final void onCancelled() {
		updater.updateHandler.sendEmptyMessage(2);
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object object) {
		String result = (String) object;
		// doInBackground returns only the success token or null, so a null result here reports
		// code 3.
		if ("succ".equals(result)) {
			updater.updateHandler.sendEmptyMessage(0);
		} else if (TextUtils.isEmpty(this.result)) {
			updater.updateHandler.sendEmptyMessage(3);
		}
		super.onPostExecute(result);
	}

	@Override
	protected final void onPreExecute() {
		updater.downloadDialog = new ProgressDialog(updater.context);
		updater.downloadDialog.setTitle("升级新版本");
		updater.downloadDialog.setMessage("正在下载");
		// The dialog is not cancelable, so the user cannot close it mid-download; UpdateHandler
		// closes it when the result arrives.
		updater.downloadDialog.setCancelable(false);
		updater.downloadDialog.setProgress(0);
		updater.downloadDialog.setMax(100);
		updater.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		updater.downloadDialog.show();
		super.onPreExecute();
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] objects = (Integer[]) values;
		// Progress is dropped once the dialog is no longer showing.
		if (updater.downloadDialog != null && updater.downloadDialog.isShowing()) {
			updater.downloadDialog.setProgress(objects[0]);
		}
		super.onProgressUpdate(objects);
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String url = (String) params[0];
		HttpClient client = new DefaultHttpClient();
		// Both the connect and the read step time out after 30 seconds.
		client.getParams().setParameter("http.connection.timeout", 30000);// 设置连接超时
	    client.getParams().setParameter("http.socket.timeout", 30000);//设置获取数据超时
		HttpGet get = new HttpGet(url);
		HttpEntity entity;
		try {
			HttpResponse response = client.execute(get);
			entity = response.getEntity();
			// getContentLength is negative when the server sends no length, and that turns off the
			// progress reporting below.
			float totalSize = entity.getContentLength();
			float readSize = 0.0F;
			InputStream is = entity.getContent();
			FileOutputStream fileOutputStream = null;
			try {
			if (is != null) {
				File file = null;
				if (!usePatch) {
					file = new File(FilePaths.baseDir, "tyws_new.apk");
				} else {
					file = new File(FilePaths.baseDir, "renrotec.patch");
				}
				fileOutputStream = new FileOutputStream(file);
				byte[] b = new byte[1024];
				int ch = -1;
				while ((ch = is.read(b)) != -1) {
					Log.d("UpdateApk2", "readSize:" + ch);
					fileOutputStream.write(b, 0, ch);
					readSize += ch;
					if (totalSize > 0) {
						// The percentage of bytes read is truncated; with 2048 bytes in total and
						// 1024 read, progress is 50.
						updater.progress = (int) ((readSize / totalSize) * 100);
						// Only multiples of 5 are published, so a value of 52 is skipped while 55
						// reaches the dialog.
						if (updater.downloadDialog != null
								&& updater.downloadDialog.isShowing() && updater.progress % 5 == 0) {
							publishProgress(new Integer[]{updater.progress});// 更新进度
						}
					}
				}
			}
			fileOutputStream.flush();
			if (fileOutputStream != null) {
				fileOutputStream.close();
			}
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e) {
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
			// Reached only if no exception escaped; any protocol or I/O error leaves the result
			// null.
			result = "succ";
		} catch (ClientProtocolException e) {
			result = null;
		} catch (IOException e) {
			result = null;
		}
		return result;
	}
}
