package renrotec;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches row views for BlackWhiteListAdapter so getView can reuse them.
 */
class ViewHolder3 {
  final BlackWhiteListAdapter outer;

  ViewHolder3(BlackWhiteListAdapter blackWhiteListAdapter) {
    this.outer = blackWhiteListAdapter;
  }

  public TextView titleView;

  public TextView fromView;

  public TextView remarksView;

  public Button operateButton;
}
