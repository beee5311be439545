/*
 * Caches the check box and four text views of one message row.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

class SmsHolder {
	public CheckBox checkBox;
	public TextView subject;
	public TextView from;
	public TextView date;
    public TextView reportType;
}
