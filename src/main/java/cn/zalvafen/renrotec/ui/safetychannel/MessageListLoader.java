/*
 * Builds and sends one message-list request for SafetyChannelActivity and hands the reply to
 * MessageListResponseHandler. The handler reads back this loader's mode, dialog and activity, and
 * stores the parsed reply in response and messageBody. Callers construct a loader with a mode and
 * then call requestMessages.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.app.ProgressDialog;
import android.content.Context;

import renrotec.CloudService;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListLoader {
	public ProgressDialog progressDialog;
	private Context context;
	final SafetyChannelActivity activity;
	// 0 = initial load, 1 = refresh newer messages, 2 = load older messages
	int mode;

	JSONObject response;
	JSONArray messageBody;

	public MessageListLoader(SafetyChannelActivity activity, Context context, int mode) {
		this.activity = activity;
		this.context = context;
		this.mode = mode;

		// Only modes 0 and 2 show a cancelable spinner at construction; in mode 1 progressDialog
		// stays null.
		if (mode == 0 || mode == 2) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在更新...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	public void requestMessages() {
		try {
			CloudService cloudService = CloudService.getInstance(context);
			JSONArray eventArray = new JSONArray();
			JSONObject requestObject = new JSONObject();
			if (mode == 0) {
				requestObject.put("ID", "init");
				requestObject.put("Flag", 1);
				eventArray.put(requestObject);
			} else if (mode == 2) {
				// Modes 1 and 2 need a non-empty newsList. With an empty list get throws, and the
				// catch closes the dialog and ends the refresh indicator. Any mode other than 0, 1
				// or 2 sends an empty array.
				requestObject.put("ID", activity.newsList.get(activity.newsList.size() - 1).get("ID"));
				requestObject.put("Flag", 1);
				requestObject.put("Ids", activity.joinIds());
				eventArray.put(requestObject);
			} else if (mode == 1) {
				requestObject.put("ID", activity.newsList.get(0).get("ID"));
				requestObject.put("Flag", 0);
				requestObject.put("Ids", activity.joinIds());
				eventArray.put(requestObject);
			}
			cloudService.sendEvent(context, eventArray, new MessageListResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			activity.listView.onRefreshComplete();
		}
	}
}
