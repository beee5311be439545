/*
 * Receives the cloud MD5 query result for one expanded row. It caches the raw result and the
 * parsed entries on the activity for later expands, then writes the matching remark into that
 * row's detail text. A null result or a parse failure sets a fixed error remark instead.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.widget.TextView;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class NetworkResultCallback implements ResultCallback {

	private final InstallAPKEntry entry;
	final ItemExpandClickListener parent;
	private final TextView detailText;

	NetworkResultCallback(ItemExpandClickListener parent, InstallAPKEntry entry, TextView detailText) {
		this.parent = parent;
		this.entry = entry;
		this.detailText = detailText;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			// This is stored before parsing, so even when parsing throws, later expands take the
			// cached path in ItemExpandClickListener.
			parent.adapter.activity.cloudResult = result;
			try {
				parent.adapter.activity.scanEntries = ResponseParser.parseApkEntries(result,
						parent.adapter.activity.getApplicationContext());

				for (InstallAPKEntry ins : parent.adapter.activity.scanEntries) {
					if (entry.md5.equals(ins.md5)) {
						entry.remark = ins.remark;
					}
				}
				detailText.setText(entry.remark);
			} catch (JSONException e) {
				e.printStackTrace();
				entry.remark = "网络错误！";
				detailText.setText(entry.remark);
			}
		} else {
			entry.remark = "网络错误！";
			detailText.setText(entry.remark);
		}
	}
}
