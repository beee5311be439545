/*
 * Toggles a result row between collapsed and expanded when it is tapped. Expanding shows the
 * uninstall, detail and forget controls and fills the detail text with the entry's remark. The
 * remark is taken from results already cached on the activity when present. Otherwise the
 * activity's whole MD5 list is sent to CloudService, and the answer arrives later in
 * NetworkResultCallback.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import renrotec.CloudService;

import org.json.JSONException;

class ItemExpandClickListener implements View.OnClickListener {
	final InstallApkAdapter adapter;
	private final View virusGoneView;
	private final View itemView;
	private final ImageView arrowIcon;
	private final TextView unloadButton;
	private final TextView detailText;
	private final TextView forgetButton;
	private final int position;
	private final InstallAPKEntry entry;

	ItemExpandClickListener(InstallApkAdapter adapter, View virusGoneView, View itemView, ImageView arrowIcon,
			TextView unloadButton, TextView detailText, TextView forgetButton, int position, InstallAPKEntry entry) {
		this.adapter = adapter;
		this.virusGoneView = virusGoneView;
		this.itemView = itemView;
		this.arrowIcon = arrowIcon;
		this.unloadButton = unloadButton;
		this.detailText = detailText;
		this.forgetButton = forgetButton;
		this.position = position;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		// Collapsing resets the row background to fully transparent and shows the disabled arrow
		// again.
		if (virusGoneView.getVisibility() == View.VISIBLE) {
			virusGoneView.setVisibility(View.GONE);
			itemView.setBackgroundColor(Color.parseColor("#00000000"));
			arrowIcon.setImageResource(R.drawable.te_arrow_right_disabled);
			arrowIcon.setVisibility(View.VISIBLE);
		} else {
			arrowIcon.setVisibility(View.GONE);
			unloadButton.setVisibility(View.VISIBLE);
			detailText.setVisibility(View.VISIBLE);
			forgetButton.setVisibility(View.VISIBLE);
			virusGoneView.setVisibility(View.VISIBLE);
			// Only the last row is scrolled to on expand, by selecting its position in the
			// activity's list view.
			if (position == adapter.getCount() - 1)
				adapter.activity.uninstallListView.setSelection(position);
			// Once a query has returned, cloudResult is set and scanEntries holds the parsed
			// remarks. Later expands then match by MD5 locally without a network call. If no entry
			// matches, the remark keeps its old value.
			if (adapter.activity.cloudResult != null) {
				for (InstallAPKEntry ins : adapter.activity.scanEntries) {
					if (entry.md5.equals(ins.md5)) {
						entry.remark = ins.remark;
					}
				}
				detailText.setText(entry.remark);
				itemView.setBackgroundResource(R.drawable.te_change_bg_color);
				return;
			}
			final CloudService engine = CloudService.getInstance(adapter.activity);
			NetworkResultCallback callback = new NetworkResultCallback(this, entry, detailText);
			try {
				engine.queryMd5Batch(adapter.activity.getApplicationContext(), adapter.activity.md5List, callback);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			itemView.setBackgroundResource(R.drawable.te_change_bg_color);
		}

	}
}
