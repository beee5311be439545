/*
 * Plain holder for a check box and four text views of one list row.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableRowHolder {
    public CheckBox checkBox;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public TextView quaternaryText;

}
