/*
 * Handles the reply to a message request. The reply text is parsed as a JSON array, and each
 * object becomes a map with Subject, Time, Body and TitleImgUrl keys appended to the activity's
 * newsList, which is then shown through a new SafetyChannelAdapter. An empty array falls back to
 * the cached file at cachePath when that file exists; otherwise a toast is shown. After the list
 * is bound, the month and a get_subsafety flag are written to prefs. Any exception still rebinds
 * the list with whatever newsList holds and shows an error toast.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import renrotec.ResultCallback;
import renrotec.TimeDescComparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *         消息数据请求回调函数
 */
class SafetyChannelCallback implements ResultCallback {

	final SubMessageListLoader owner;

	SafetyChannelCallback(SubMessageListLoader owner) {
		this.owner = owner;
	}

	/**
	 * 消息数据请求回调函数
	 * 
	 * @param result
	 *            请求返回的结果
	 */
	@Override
	public void onResult(Object result) {
		try {
			if (result != null) {
				if (result.toString() != null) {
					// The raw reply is stored on the activity before parsing, so it is kept even
					// when parsing then fails.
					owner.activity.lastResult = result.toString();

					// The reply must parse as a JSON array; anything else throws and is handled
					// by the catch below.
					JSONArray tempArray = new JSONArray(result.toString());
					owner.messageArray = tempArray;
					if (tempArray.length() == 0) {
						owner.activity.loadSucceeded = false;
						File tempFile = new File(owner.activity.cachePath);
						if (tempFile.exists()) {
							owner.activity.loadNewsFromFile(owner.activity.cachePath);
							owner.activity.emptyTextView.setVisibility(View.GONE);
						} else {
							if (owner.activity.loadSucceeded) {
								Toast.makeText(
										owner.activity.getApplicationContext(),
										R.string.Safety_Channel_error,
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(
										owner.activity.getApplicationContext(),
										R.string.Safety_Channel_error1,
										Toast.LENGTH_SHORT).show();
							}
						}
					}
					// Items are added only in mode 0 with a non-empty array; in other modes the
					// list is rebound with its current contents.
					if (owner.mode == 0 && tempArray.length() != 0) {
						for (int i = 0; i < owner.messageArray.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							JSONObject messageObj = owner.messageArray
									.getJSONObject(i);
							map.put("Subject",
									messageObj.getString("Subject"));
							map.put("Time", messageObj.getString("Time"));
							// substring(5, 7) takes the characters at indexes 5 and 6 of Time, so
							// month ends up taken from the last object in the array. A Time
							// shorter than 7 characters, or non-numeric there, throws and lands in
							// the catch.
							owner.activity.month = Integer.parseInt(messageObj
									.getString("Time").substring(5, 7));

							// Newlines become <br/> because the adapter renders Body through
							// Html.fromHtml, which would otherwise fold a bare newline into a
							// space.
							map.put("Body",
									messageObj.getString("Content")
											.replaceAll("\n", "<br/>"));
							map.put("TitleImgUrl",
									messageObj.getString("LogoImgUrl"));
							owner.activity.newsList.add(map);
							// The sort runs inside the loop, after each append once the list has
							// two or more entries, so the list stays in the order
							// TimeDescComparator gives.
							if (owner.activity.newsList.size() > 1) {
								Collections.sort(owner.activity.newsList,
										new TimeDescComparator());
							}
						}
						// Marks a successful update in a separate preferences file; this is
						// reached only when items were actually added.
						owner.activity
								.getSharedPreferences(
										"SubSafeChannel_Is_Update_Success",
										Context.MODE_PRIVATE).edit().putBoolean("updateSuccess", true).commit();
						Log.e("SafetyChannel", "数据更新成功！");
					}
					owner.activity.adapter = new SafetyChannelAdapter(
							owner.activity, owner.activity.newsList);
					
					owner.activity.listView.setAdapter(owner.activity.adapter);
					owner.activity.emptyLayout.setVisibility(View.VISIBLE);

					owner.activity.prefs.edit()
							.putInt("subsafety_month", owner.activity.month)
							.commit();
					owner.activity.prefs.edit()
							.putBoolean("get_subsafety", true).commit();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the list view still gets a fresh adapter over newsList, so entries
			// appended before the failing object stay visible.
			owner.activity.adapter = new SafetyChannelAdapter(
					owner.activity, owner.activity.newsList);
			owner.activity.listView.setAdapter(owner.activity.adapter);
			Toast.makeText(owner.activity.getApplicationContext(),
					R.string.Safety_Channel_error1, Toast.LENGTH_SHORT).show();
		}
	}

}
