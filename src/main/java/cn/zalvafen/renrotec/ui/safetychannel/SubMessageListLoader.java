package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import java.io.File;

import renrotec.CloudService;

import org.json.JSONArray;

/**
 * Requests sub-channel messages and then either shows the cached list or starts reloadTask.
 */
public class SubMessageListLoader {
	public ProgressDialog progressDialog;
	private Context context;
	final SubSafetyChannelActivity activity;
	int mode;
	JSONArray messageArray;

	public SubMessageListLoader(SubSafetyChannelActivity activity, Context context, int mode) {
		this.activity = activity;
		this.context = context;
		this.mode = mode;

		// The spinner is shown only for mode 0.
		if (mode == 0) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在更新...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	public void requestMessages() {
		JSONArray requestMessageArray = new JSONArray();
		CloudService cloudService = CloudService.getInstance(context);
		try {
			// Sends an empty array. The reply is handled by SafetyChannelCallback.
			cloudService.sendLog(context, requestMessageArray, new SafetyChannelCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The spinner is dismissed right after sending, not when the reply arrives.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// When get_subsafety is set or no reply has been stored in lastResult, the cached file is shown if it
		// exists; if it does not, nothing changes. In every other case reloadTask runs on a new
		// thread.
		if (activity.prefs.getBoolean("get_subsafety", false) || activity.lastResult == null) {
			if (new File(activity.cachePath).exists()) {
				activity.loadNewsFromFile(activity.cachePath);
				activity.emptyTextView.setVisibility(View.GONE);
			}
		} else {
			new Thread(activity.reloadTask).start();
		}
	}
}
