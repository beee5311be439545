/*
 * Caches one grid cell's image and checkbox and routes clicks on the whole row to
 * PictureItemClickListener. bind refreshes the cell for a position from the adapter's shared
 * state.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Media;

final class GridCellHolder {

	private ImageView	imagView;
	CheckBox			checkBox;
	int					position;
	final PictureGridAdapter adapter;

	public GridCellHolder(PictureGridAdapter adapter, View row) {
		this.adapter = adapter;
		imagView = (ImageView) row.findViewById(R.id.gallery_imageView);

		checkBox = (CheckBox) row.findViewById(R.id.checkBox);

		row.setOnClickListener(new PictureItemClickListener(this));

	}

	public final CheckBox getCheckBox() {
		return checkBox;
	}

	public final void bind(Media picture, int position) {

		// A null picture leaves the cell, and its stored position, exactly as before.
		if (picture == null)
			return;

		this.position = position;
		// 装载图片
		adapter.imageLoader.display(imagView, picture.getThumbnailNewData());

		// <!-- 显示选择框的状态 --> 为ture显示
		checkBox.setVisibility(adapter.selectMode ? View.VISIBLE : View.GONE);

		// 选择模式下给CheckBox赋值
		if (adapter.selectMode) {
			// Positions missing from checkedStates read as unchecked; outside select mode the
			// box's checked state is not touched.
			if (adapter.checkedStates.get(position) != null)
				checkBox.setChecked(adapter.checkedStates.get(position));
			else
				checkBox.setChecked(false);
		}

	}
}
