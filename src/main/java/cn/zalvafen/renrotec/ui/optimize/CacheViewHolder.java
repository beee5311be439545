/*
 * Holds the icon, name and size views of one cache list row for reuse.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.widget.ImageView;
import android.widget.TextView;

final class CacheViewHolder {

	ImageView icon;

	TextView nameView;

	TextView sizeView;
}
