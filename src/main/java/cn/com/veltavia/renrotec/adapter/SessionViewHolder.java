/*
 * Caches the photo, name, preview and time views of one session row. Each getter searches the row
 * by id only on its first call and returns the stored view after that, so recycled rows are bound
 * without repeated lookups.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public final class SessionViewHolder {
	private View itemView;
	private ImageView photoView;
	private TextView nameView;
	private TextView shortMsgView;
	private TextView timeView;
	final SessionAdapter adapter;

	public SessionViewHolder(SessionAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	public final ImageView getPhotoView() {
		if (photoView == null) {
			photoView = (ImageView) itemView
					.findViewById(R.id.smsession_list_item_iv_photo);
		}
		return photoView;
	}

	public final TextView getNameView() {
		if (nameView == null) {
			nameView = (TextView) itemView
					.findViewById(R.id.smsession_list_item_tv_name);
		}
		return nameView;
	}

	public final TextView getShortMsgView() {
		if (shortMsgView == null) {
			shortMsgView = (TextView) itemView
					.findViewById(R.id.smsession_list_item_tv_shortmsg);
		}
		return shortMsgView;
	}

	public final TextView getTimeView() {
		if (timeView == null) {
			timeView = (TextView) itemView
					.findViewById(R.id.smsession_list_item_tv_time);
		}
		return timeView;
	}

}
