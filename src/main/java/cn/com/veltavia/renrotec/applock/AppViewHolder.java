/*
 * Caches a row's name and icon views so AppListAdapter skips repeated lookups.
 */
package cn.com.veltavia.renrotec.applock;

import android.widget.ImageView;
import android.widget.TextView;

final class AppViewHolder {
	
	TextView nameView;
	ImageView iconView;

}
