/*
 * Holds a list row's title and summary views and the adapter passed in.
 */
package renrotec;

import android.widget.TextView;

class ViewHolder
{
  public TextView summaryView;
  public TextView titleView;
  final SafetyListAdapter adapter;
  
  ViewHolder(SafetyListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
