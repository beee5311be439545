/*
 * Holds the text view of one change-log row; the row stores it as its tag.
 */
package cn.zalvafen.renrotec.ui;

import android.widget.TextView;

class LogViewHolder {
    TextView label;
    final UpdateLogAdapter adapter;

    LogViewHolder(UpdateLogAdapter adapter) {
        this.adapter = adapter;
    }
}
