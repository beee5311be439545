/*
 * Caches a scan row's name label, app icon and status icon views for reuse across recycled rows.
 */
package renrotec;

import android.widget.ImageView;
import android.widget.TextView;

final class VirusViewHolder {
	 public TextView nameText;
	  public ImageView iconView;
	  public ImageView statusIcon;
}
