/*
 * Lists files and folders, each with a type icon and a display name. The display name comes from
 * the "filemanager" preferences, keyed by the file's own name, and defaults to the file name when
 * there is no entry. Every row is inflated fresh, so nothing carries over between binds.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.util.ArrayList;

public final class FileManagerAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<File> files;
	private SharedPreferences prefs;

    public FileManagerAdapter(Activity activity, ArrayList<File> files) {
        this.activity = activity;
        // The list is held by reference, not copied, so the caller's later changes show after
        // notifyDataSetChanged.
        this.files = files;
		// The "filemanager" preferences map a file name to the name shown.
		prefs = activity.getSharedPreferences("filemanager", Context.MODE_PRIVATE);
    }

    public final int getCount() {
        return this.files.size();
    }

    public final Object getItem(int position) {
        return this.files.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // No parent is passed to inflate, so the row root's layout parameters from XML are not
        // applied.
        View _convertView = LayoutInflater.from(this.activity).inflate(R.layout.activity_file_manager_item, null);
        ImageView iv_file_choose_item_icon = (ImageView) _convertView.findViewById(R.id.file_choose_item_icon);
        // The raw name, untrimmed and case sensitive, drives both the icon match and the
        // preference lookup; for example, "a.MP3" gets the document icon and is looked up as
        // "a.MP3".
        String fileName = this.files.get(position).getName();
        this.files.get(position).getPath();
        // Folders are tested first, so a folder named "x.apk" still gets the folder icon.
        if (this.files.get(position).isDirectory()) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_folder);
        } else if (fileName.endsWith(".apk")) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_apk);
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".avi") || fileName.endsWith(".3gp") || fileName.endsWith(".rmvb")) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_video);
        } else if (fileName.endsWith(".mp3") || fileName.endsWith(".mid") || fileName.endsWith(".wav")) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_audio);
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".gif") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".bmp")) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_image);
        } else if (fileName.endsWith(".txt") || fileName.endsWith(".log")) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_txt);
        } else {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_doc);
        }
		((TextView) _convertView.findViewById(R.id.file_choose_item_name))
				.setText(prefs.getString(fileName, fileName));
        return _convertView;
    }
}
