/*
 * Binds one hidden-video grid cell: records its position, queues its thumbnail and sets its
 * checkbox from the adapter's selection state. The whole cell gets a click listener that holds
 * this holder.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Media;

final class SecretVideoViewHolder {
	private ImageView imageView;
	CheckBox checkBox;
	int position;
	final SecretVideoAdapter adapter;

	public SecretVideoViewHolder(SecretVideoAdapter adapter, View convertView) {
		this.adapter = adapter;
		imageView = (ImageView) convertView.findViewById(R.id.gallery_imageView);
		checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		convertView.setOnClickListener(new VideoClickListener2(this));
	}

	public final CheckBox getCheckBox() {
		return checkBox;
	}

	public final void bind(Media media, int realpostion) {
		if (media != null) {
			position = realpostion;
			adapter.thumbnailLoader.loadThumbnail(imageView, realpostion);
			// Checked state is restored only in selection mode; outside it the box is hidden and
			// keeps whatever state it had.
			checkBox.setVisibility(adapter.selectionMode ? View.VISIBLE: View.GONE);
			if (adapter.selectionMode) {
				if (adapter.checkedMap.get(realpostion) != null) {
					checkBox.setChecked(adapter.checkedMap.get(realpostion));
				} else {
					checkBox.setChecked(false);
				}
			}
		}
	}
}
