/*
 * Caches a group row's title, progress bar, main, done and arrow icons, and the adapter that built
 * it.
 */
package renrotec;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class RubbishGroupHolder {
	TextView title;
	ProgressBar progress;
	ImageView icon;
	ImageView doneIcon;
	ImageView arrowIcon;
	final RubbishExpandableAdapter adapter;
	RubbishGroupHolder(RubbishExpandableAdapter adapter){
		this.adapter = adapter;
	}
}
