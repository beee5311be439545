/*
 * Holds the number, time and flag views of one call report row, so CallReportAdapter can refill a
 * recycled row without looking its views up again.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.ImageView;
import android.widget.TextView;

class CallReportViewHolder {
    public TextView phoneNumberView;
    public TextView timeView;
    public ImageView flagView;
    final CallReportAdapter adapter;

    CallReportViewHolder(CallReportAdapter callReportAdapter) {
        adapter = callReportAdapter;
    }
}
