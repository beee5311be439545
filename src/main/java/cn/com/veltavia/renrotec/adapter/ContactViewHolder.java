/*
 * Holds the checkbox, photo, name and header views of one contact cell, each found by id on its
 * first getter call and then reused across binds of the recycled cell. The header view is also a
 * package-visible field, which ContactAdapter reads directly; it stays null until getCatalogView
 * has run once.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public final class ContactViewHolder {
	private View itemView;
	private CheckBox checkBox;
	private ImageView photoView;
	private TextView nameView;
	TextView catalogView;
	final ContactAdapter adapter;
	public ContactViewHolder(ContactAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	public final CheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = (CheckBox) itemView.findViewById(R.id.contact_checkbox);
		}
		return checkBox;
	}

	public final ImageView getPhotoView() {
		if (photoView == null) {
			photoView = (ImageView) itemView.findViewById(R.id.contact_iv_photo);
		}
		return photoView;
	}

	public final TextView getNameView() {
		if (nameView == null) {
			nameView = (TextView) itemView.findViewById(R.id.contact_tv_name);
		}
		return nameView;
	}

	public final TextView getCatalogView() {
		if (catalogView == null) {
			catalogView = (TextView) itemView.findViewById(R.id.contact_catalog);
		}
		return catalogView;
	}
	
}
