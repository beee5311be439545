/*
 * Caches the child views of one inflated SMS row, so SmsAdapter fills them in getView without
 * looking them up again when the row is reused.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    ViewHolder(SmsAdapter adapter) {
        this.adapter = adapter;
    }
    final SmsAdapter adapter;

    TextView number;
    ImageView alreadyReport;
    ImageView point;
    TextView content;
    TextView type;
    LinearLayout hideLayout;
    LinearLayout deleteButton;
    LinearLayout recoveryButton;
    LinearLayout moreButton;
}
