/*
 * Sends an SMS body to a remote check through HttpUtil on a background thread and delivers the
 * JSON reply. With a Handler it posts a Message: what is 1 with a list of Result/Msg maps, or 0
 * when the request failed. Without a Handler it calls the SmsLisntener bad-URL callback when the
 * first reply's Result is true.
 */
package mobile.security.pandora.api;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.security.utils.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsUrlScanTask extends AsyncTask<String, Integer, JSONArray> {

	private Context context;
	private Handler handler;
	private String[] arrays;
	private SmsLisntener smsl;

	public SmsUrlScanTask(Context context, Handler handler,
			SmsLisntener smsl) {
		this.context = context;
		this.handler = handler;
		this.smsl = smsl;
	}

	@Override
	protected JSONArray doInBackground(String... params) {
		JSONArray result = null;
		try {
			// Kept for onPostExecute, which reads params[0] as the body and params[1] as the
			// sender, so execute needs both when no handler is given.
			arrays = params;

			HttpUtil hutil = HttpUtil.getInstanse();
			JSONArray jsonArray = new JSONArray();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("Content", params[0]);
			jsonArray.put(jsonObject);
			result = hutil.post2Traget(context, 62, jsonArray);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected void onPostExecute(JSONArray result) {
		super.onPostExecute(result);
		try {
			if (handler != null) {
				Message msg = new Message();
				if (result != null) {
					msg.what = 1;
					List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
					for (int i = 0; i < result.length(); i++) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("Result", result.getJSONObject(i)
								.get("Result"));
						map.put("Msg", result.getJSONObject(i)
								.get("Msg"));
						list.add(map);
					}
					msg.obj = list;
				} else {
					msg.what = 0;
				}
				handler.sendMessage(msg);
			} else {
				if (result != null) {
					// Result must be a Boolean or the cast throws; that and any JSON error are
					// caught and printed below.
					if ((boolean) result.getJSONObject(0).get("Result")) {
						if (smsl != null) {
							smsl.setHaveBadUrlListener(arrays[0], arrays[1]);
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
