/*
 * Holds one grid cell's image view and check box, found once when the cell is inflated. bind
 * records the position, queues the thumbnail on the adapter's loader and ticks the box from the
 * adapter's checked states.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Media;

final class GridViewHolder {

	final PictureGridAdapter2 adapter;
	private ImageView imageView;

	CheckBox checkBox;
	int position;

	public GridViewHolder(PictureGridAdapter2 adapter, View view ) {
		this.adapter = adapter;
		imageView = (ImageView) view.findViewById(R.id.gallery_imageView);
		checkBox = (CheckBox) view.findViewById(R.id.checkBox);
		checkBox.setVisibility(View.VISIBLE);
		// The listener receives this holder, so it sees the position set by the latest bind.
		view.setOnClickListener(new CheckBoxClickListener(this));

	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void bind(Media media, int position) {

		if (media != null) {
			this.position = position;
			adapter.thumbnailLoader.loadThumbnail(imageView, position);
			// A position with no entry, as after uncheckAll, shows unchecked. With a null media
			// nothing in the cell changes.
			if (adapter.checkedStates.get(position) != null) {
				checkBox.setChecked(adapter.checkedStates.get(position));

			} else {
				checkBox.setChecked(false);
			}
		}
	}


}
