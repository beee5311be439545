/*
 * Holds a list row's title and detail views with their owning adapter.
 */
package renrotec;

import android.widget.TextView;

class ViewHolder2 {
	public TextView titleView;
	public TextView detailView;
	final SafetyListAdapter2 owner;

	ViewHolder2(SafetyListAdapter2 owner) {
		this.owner = owner;
	}
}
