/*
 * Drives the app update flow and holds the state shared by the dialog listeners, download task,
 * patch thread and two handlers in this package. startUpdate either asks the user through a dialog
 * or, for a forced patch update, starts the download at once. The download reports to
 * updateHandler, which installs a full package or starts patching. The patch result then reaches
 * downloadHandler for a signature check and install.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.app.ProgressDialog;

import cn.com.veltavia.renrotec.R;

/**
 * 增量升级包下载，合成工具类
 */
public final class ApkUpdater {
	
	/**
	 * 下载成功标识
	 */
	private final String successToken = "succ";
	
	int progress = 0;// 下载进度
	String downloadUrl = "download url";// 升级包下载链接
	Context context;// 上下文环境
	private String updateMessage;// 升级消息
	boolean incrementalUpdate = false;// 是否增量更新
	
	static {
		// Loads the native patch library once, when the class is first used, before any patch can
		// be applied.
		System.loadLibrary("ApkPatchLibrary");
	}

	/**
	 * @param context
	 *            上下文环境
	 * @param incremental
	 *            是否增量升级
	 * @param message
	 *            升级提示文本
	 */
	public ApkUpdater(Context context, boolean incremental, String message) {
		this.context = context;
		// message must not be null. Each '|' becomes a line break, so "a|b" is shown as two lines.
		this.updateMessage = message.replace("|", "\n");
		this.incrementalUpdate = incremental;
		// 等待对话框
		waitDialog = new ProgressDialog(this.context);
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitDialog.setMessage("请稍候...");
		waitDialog.setCancelable(false);
	}

	/**
	 * 开始下载升级包
	 * @param url  升级包下载链接
	 * @param force 是否强制升级
	 */
	public final void startUpdate(String url, boolean force) {
		downloadUrl = url;
		// A full update always asks the user first; force only hides the cancel button.
		if (!incrementalUpdate) {
			showUpdateDialog(force);
		} else {
			if (force) {
				// A forced patch update skips the dialog entirely and downloads straight away.
				new ApkDownloadTask(this, incrementalUpdate).execute(downloadUrl);
			} else {
				showUpdateDialog(false);
			}
		}
	}

	/**
	 * 显示更新软件对话框
	 */
	private void showUpdateDialog(boolean force) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_update_2, null);

		Button updateBtn = (Button) view.findViewById(R.id.btn_update_yes);
		Button cancelBtn = (Button) view.findViewById(R.id.btn_update_next);
		TextView message = (TextView) view.findViewById(R.id.dialog_update_tv);

		message.setText(updateMessage);
		AlertDialog updateDialog = new AlertDialog.Builder(context).setView(
				view).setTitle("有新版本是否升级").show();
		// The dialog is not cancelable, so it closes only through a button, which
		// UpdateDialogListener handles.
		updateDialog.setCancelable(false);
		UpdateDialogListener listener = new UpdateDialogListener(this, updateDialog);
		// 注册监听事件
		updateBtn.setOnClickListener(listener);
		cancelBtn.setOnClickListener(listener);
		if (force) {
			cancelBtn.setVisibility(View.GONE);
		} else {
			cancelBtn.setVisibility(View.VISIBLE);
		}
	}

	ProgressDialog waitDialog;// 等待对话框
	ProgressDialog downloadDialog;// 下载对话框
	Handler downloadHandler = new UpdateResultHandler(this);// 下载处理器
	Handler updateHandler = new UpdateHandler(this);// 更新处理器
}
