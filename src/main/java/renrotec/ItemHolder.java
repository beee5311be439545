/*
 * Caches one row's label and two icons, plus the adapter that created it.
 */
package renrotec;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	TextView label;
	ImageView icon;
	ImageView notifyIcon;
	final SoftwareListAdapter adapter;
	ItemHolder(SoftwareListAdapter adapter){
		this.adapter = adapter;
	}
}
