/*
 * Caches the name, size, check box and icon views of one child row, with its adapter.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class RubbishChildHolder {
	TextView name;
	TextView size;
	CheckBox checkBox;
	ImageView icon;
	final RubbishExpandableAdapter adapter;
	RubbishChildHolder(RubbishExpandableAdapter adapter){
		this.adapter = adapter;
	}
}
