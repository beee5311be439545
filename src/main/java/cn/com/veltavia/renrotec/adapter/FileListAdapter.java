/*
 * Lists the stored files of a FileActivity, with an icon by extension and a checkbox per row.
 * Tapping a row decrypts and opens its file through FileItemClickListener and DecryptFileTask.
 * Ticking boxes fills checkedMap through FileListCheckListener, which calls the activity's
 * changeDisplayButton with 1 while anything is checked and with 0 when nothing is. selectAll and
 * clearSelection change the map in bulk and make the same calls.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.activity.FileActivity;
import cn.com.veltavia.renrotec.bean.Filee;

import java.util.ArrayList;
import java.util.Hashtable;

public final class FileListAdapter extends BaseAdapter {
    /**
     * Keys are positions in files, and a key's presence marks the row checked.
     */
    Hashtable<Integer, Boolean> checkedMap = new Hashtable<Integer, Boolean>();
    FileActivity activity;
    private ArrayList<Filee> files = new ArrayList<Filee>();

    public FileListAdapter(FileActivity activity, ArrayList<Filee> files) {
        this.activity = activity;
        this.files = files;
    }

    public final Hashtable<Integer, Boolean> getCheckedMap() {
        return this.checkedMap;
    }

    public final void selectAll() {
        // Called before the map is filled, even on an empty list.
        this.activity.changeDisplayButton(1);
        int i = 0;
        while (i < this.files.size()) {
            this.checkedMap.put(i, Boolean.valueOf(true));
            i++;
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        int i = 0;
        while (i < this.files.size()) {
            // Removes only keys 0 to size minus 1; with an empty list nothing is removed, but the
            // activity still gets 0.
            this.checkedMap.remove(Integer.valueOf(i));
            i++;
        }
        notifyDataSetChanged();
        this.activity.changeDisplayButton(0);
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
        // A new row is inflated on every call, so no state carries over from a recycled view.
        View _convertView = LayoutInflater.from(this.activity).inflate(R.layout.activity_file_item, null);
        CheckBox checkBox = (CheckBox) _convertView.findViewById(R.id.file_item_checkbox);
        ImageView iv_file_item_icon = (ImageView) _convertView.findViewById(R.id.file_item_icon);
        Filee file = this.files.get(position);
        // Icon matching uses the trimmed name and is case sensitive, so "photo.JPG" gets the
        // document icon.
        String fileName = this.files.get(position).name.trim();
        if (fileName.endsWith(".apk")) {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_apk);
        } else if (fileName.endsWith(".mp4") || fileName.endsWith(".avi") || fileName.endsWith(".3gp") || fileName.endsWith(".rmvb")) {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_video);
        } else if (fileName.endsWith(".mp3") || fileName.endsWith(".mid") || fileName.endsWith(".wav")) {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_audio);
        } else if (fileName.endsWith(".jpg") || fileName.endsWith(".gif") || fileName.endsWith(".png") || fileName.endsWith(".jpeg") || fileName.endsWith(".bmp")) {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_image);
        } else if (fileName.endsWith(".txt") || fileName.endsWith(".log")) {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_txt);
        } else {
            iv_file_item_icon.setImageResource(R.drawable.icon_file_choose_doc);
        }
        checkBox.setTag(Integer.valueOf(position));
        // The listener is attached before setChecked, so a box whose state changes on bind runs
        // the listener and calls changeDisplayButton again.
        checkBox.setOnCheckedChangeListener(new FileListCheckListener(this));
        if (this.checkedMap.containsKey(position)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        ((TextView) _convertView.findViewById(R.id.file_item_name)).setText(this.files.get(position).name);
        // A click on the row starts decryption and opening of this row's file.
        _convertView.setOnClickListener(new FileItemClickListener(this, file));
        return _convertView;
    }
}
