/*
 * Caches the four child views of one task manager row, so recycled rows skip findViewById.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ProcessViewHolder {

	ImageView icon;

	TextView nameView;

	TextView sizeView;

	CheckBox checkBox;
}
