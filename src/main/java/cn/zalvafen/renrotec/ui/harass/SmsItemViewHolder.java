/*
 * Caches the checkbox and three text views of one report row, so SmsReportAdapter can rebind a
 * recycled row.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CheckBox;
import android.widget.TextView;

class SmsItemViewHolder {
    public CheckBox checkBox;
    public TextView numberView;
    public TextView dateView;
    public TextView contentView;
}
