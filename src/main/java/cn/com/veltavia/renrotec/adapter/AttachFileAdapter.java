/*
 * Supplies rows for a file-picking list. Each row shows a file's name and an icon picked from its
 * type, and only regular files get a checkbox. That checkbox carries its row position as a tag and
 * reports changes to a CheckChangeListener built with this adapter. showChoiceDialog asks the user
 * to confirm, handing the position to the confirm handler and the button to the cancel handler.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.util.List;

public final class AttachFileAdapter extends BaseAdapter {

	Context			context;
	/**
	 * Held as given, not copied; getCount and getItem read it on every call.
	 */
	List<File>		files;

	public AttachFileAdapter(Context context, List<File> files) {
		this.context = context;
		this.files = files;
	}

	public final int getCount() {
		return files.size();
	}

	public final Object getItem(int position) {
		return files.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is never reused, so no state from an
		// earlier row can carry over.
		View view = LayoutInflater.from(context).inflate(R.layout.activity_attach_choose_item, null);

		CheckBox selectBox = ((CheckBox) view.findViewById(R.id.attach_choose_item_checkbox));
		ImageView icon = ((ImageView) view.findViewById(R.id.attach_choose_item_icon));

		// Lowercased and trimmed so matching ignores case and surrounding spaces, e.g. " Song.MP3"
		// becomes "song.mp3" and gets the audio icon.
		String lowerName = files.get(position).getName().toLowerCase().trim();

		// Directories get no listener and a hidden checkbox, so they cannot be selected from this
		// row.
		if (files.get(position).isDirectory()) {
			icon.setImageResource(R.drawable.icon_file_choose_folder);
			selectBox.setVisibility(View.GONE);
		} else {
			if (lowerName.endsWith(".apk")) {
				icon.setImageResource(R.drawable.icon_file_choose_apk);
			} else if (lowerName.endsWith(".mp4") || lowerName.endsWith(".avi") || lowerName.endsWith(".3gp") || lowerName.endsWith(".rmvb")) {
				icon.setImageResource(R.drawable.icon_file_choose_video);
			} else if (lowerName.endsWith(".mp3") || lowerName.endsWith(".mid") || lowerName.endsWith(".wav")) {
				icon.setImageResource(R.drawable.icon_file_choose_audio);
			} else if (lowerName.endsWith(".jpg") || lowerName.endsWith(".gif") || lowerName.endsWith(".png") || lowerName.endsWith(".jpeg") || lowerName.endsWith(".bmp")) {
				icon.setImageResource(R.drawable.icon_file_choose_image);
			} else if (lowerName.endsWith(".txt") || lowerName.endsWith(".log")) {
				icon.setImageResource(R.drawable.icon_file_choose_txt);
			} else {
				// Any extension not listed above, or no extension at all, falls back to the
				// document icon.
				icon.setImageResource(R.drawable.icon_file_choose_doc);
			}

			// Stores the row position on the box as an Integer tag, since the listener itself is
			// given only the adapter.
			selectBox.setTag(position);
			selectBox.setOnCheckedChangeListener(new CheckChangeListener(AttachFileAdapter.this));
		}

		((TextView) view.findViewById(R.id.attach_choose_item_name)).setText(files.get(position).getName());

		return view;
	}

	/**
	 * The dialog is shown at once; the button labels are fixed strings, while the icon, message
	 * and title come from resources.
	 */
	public final void showChoiceDialog(final CompoundButton buttonView, int position) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context).setIcon(R.drawable.ic_launcher).setMessage(R.string.file_choice_hint).setTitle(R.string.file_choice).setPositiveButton("确定", new FileChooseConfirmListener(AttachFileAdapter.this, position)).setNegativeButton("取消", new DialogCancelListener(AttachFileAdapter.this, buttonView));

		alertDialog.show();

	}
}
