/*
 * Lists files and folders for picking, with an icon chosen by extension and a checkbox on files
 * only. Selection lives in checkedMap, keyed by row position. FileChooseCheckListener adds or
 * removes a key as a box changes, getView sets each box from the map, and selectAll and
 * clearSelection rewrite the map and refresh. A present key means checked, and the adapter and its
 * listener only store true.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

public final class FileChooseAdapter extends BaseAdapter {
    /**
     * Keys are positions in files, so if the list is reordered they refer to other files.
     */
    Hashtable<Integer, Boolean> checkedMap = new Hashtable<Integer, Boolean>();
    private Context context;
    private List<File> files;

    public FileChooseAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;
    }

    public final Hashtable<Integer, Boolean> getCheckedMap() {
        return this.checkedMap;
    }

    public final void selectAll() {
        int i = 0;
        while (i < this.files.size()) {
            // Marks every position, folders included, even though folder rows hide their box.
            this.checkedMap.put(i, Boolean.valueOf(true));
            i++;
        }
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        int i = 0;
        // With an empty files list the loop body never runs and the map is left as it is;
        // otherwise the map is emptied.
        while (i < this.files.size()) {
            this.checkedMap.clear();
            i++;
        }
        notifyDataSetChanged();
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
        View _convertView = convertView;
        // A recycled row keeps its old icon and box state; each branch below resets the icon and
        // the box's visibility.
        if (_convertView == null) {
            _convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_file_choose_item, null);
        }
        CheckBox checkBox = (CheckBox) _convertView.findViewById(R.id.file_choose_item_checkbox);
        ImageView iv_file_choose_item_icon = (ImageView) _convertView.findViewById(R.id.file_choose_item_icon);
        // Matching uses the trimmed name and is case sensitive, so "clip.MP4" falls through to the
        // document icon.
        String fileName = this.files.get(position).getName().trim();
        if (this.files.get(position).isDirectory()) {
            iv_file_choose_item_icon.setImageResource(R.drawable.icon_file_choose_folder2);
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            if (fileName.endsWith(".apk")) {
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
            // The tag must be set before setChecked: if the state flips, the listener fires and
            // reads the tag, and a stale tag from a recycled row would update another position.
            checkBox.setTag(Integer.valueOf(position));
            checkBox.setOnCheckedChangeListener(new FileChooseCheckListener(this));
            // For example, after selectAll on three files every box is drawn checked, because keys
            // 0, 1 and 2 are in the map.
            if (this.checkedMap.containsKey(position)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        ((TextView) _convertView.findViewById(R.id.file_choose_item_name)).setText(this.files.get(position).getName());
        return _convertView;
    }
}
