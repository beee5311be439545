/*
 * Caches one list row's title, summary and icon views together with the AntiTheftAdapter that owns
 * the row.
 */
package renrotec;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {
	final AntiTheftAdapter adapter;
	public TextView summaryText;
	public TextView titleText;
	public ImageView iconView;

	RecordViewHolder(AntiTheftAdapter adapter) {
		this.adapter = adapter;
	}
}
