/*
 * Caches one folder cell's views. The image and name views are looked up in the cell on first
 * request and reused afterwards, so rebinding a recycled cell skips findViewById.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class FolderViewHolder {

	final PictureFolderAdapter adapter;
	private ImageView imageView;
	private TextView    nameText;
	private Context context;
	private View view;
	private int position;

	public FolderViewHolder(PictureFolderAdapter adapter, Context context, View view, int position) {
		this.adapter = adapter;
		this.context = context;
		this.view = view;
		this.position = position;
	}

	/**
	 * If the layout lacks the view, this returns null and the lookup repeats on the next call.
	 */
	public ImageView getImageView() {
		if (imageView == null) {
			imageView = (ImageView) view.findViewById(R.id.picture_folder_imageView);
		}
		return imageView;
	}



	public TextView getNameText() {
		if (nameText == null) {
			nameText = (TextView) view.findViewById(R.id.picture_folder_tv_name);
		}
		return nameText;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
