/*
 * Binds one video grid cell: stores its position for the click listener, queues its thumbnail and
 * sets its checkbox from the adapter's checkedMap.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Media;

final class VideoViewHolder {

	private ImageView imageView;
	CheckBox checkBox;
	int position;
	final VideoGridAdapter adapter;

	public VideoViewHolder(VideoGridAdapter adapter, View convertView) {
		this.adapter=adapter;
		imageView = (ImageView) convertView.findViewById(R.id.gallery_imageView);
		checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		// Made visible at creation; nothing in VideoGridAdapter hides it again.
		checkBox.setVisibility(View.VISIBLE);
		convertView.setOnClickListener(new VideoClickListener(this));
	}

	public final CheckBox getCheckBox() {
		return checkBox;
	}

	public final void bind(Media media, int realpostion) {
		if (media != null) {
			position = realpostion;
			adapter.thumbnailLoader.loadThumbnail(imageView, realpostion);
			// Set both ways on every bind, since a recycled checkbox still carries the state of
			// its previous row.
			if (adapter.checkedMap.get(realpostion) != null)
				checkBox.setChecked(adapter.checkedMap.get(realpostion));
			else
				checkBox.setChecked(false);
		}
	}

}
