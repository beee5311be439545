/*
 * Shows call entries as list rows, each with the number, a formatted time and a flag icon. getView
 * inflates te_call_report_list_item only when no recycled row is passed in, caches its three child
 * views in a CallReportViewHolder stored as the view's tag, then fills them from the entry at the
 * given position. The flag is visible only when RecordStore.findByNumber returns a record for the
 * entry's number, using the store fetched once in the constructor.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvafen.renrotec.pandora.PandoraInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renrotec.RecordStore;

class CallReportAdapter extends ArrayAdapter<PandoraInfo> {
    private final LayoutInflater inflater;
    private List<PandoraInfo> items;
    public List<PandoraInfo> records;
    private RecordStore dataManager;

    /**
     * The boolean argument is not used; this delegates straight to the three-argument constructor.
     */
    public CallReportAdapter(Context context, int resourceId,
                             List<PandoraInfo> list, boolean paramBoolean) {
        this(context, resourceId, list);
    }

    public CallReportAdapter(Context context, int resource,
                             List<PandoraInfo> list) {
        super(context, resource, list);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getView reads rows from this list by position, so it must be the same list passed to the
        // superclass, whose size sets how many rows the list asks for.
        this.items = list;
        this.records = new ArrayList<PandoraInfo>();
        this.dataManager = RecordStore.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallReportViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its views
        // looked up once; otherwise the holder saved as the tag is reused and no findViewById
        // calls are needed.
        if (convertView == null) {
            viewHolder = new CallReportViewHolder(this);
            convertView = inflater.inflate(
                    cn.com.veltavia.renrotec.R.layout.te_call_report_list_item, parent,
                    false);
            viewHolder.phoneNumberView = ((TextView) convertView
                    .findViewById(cn.com.veltavia.renrotec.R.id.phone_number));
            viewHolder.timeView = ((TextView) convertView
                    .findViewById(cn.com.veltavia.renrotec.R.id.time));
            viewHolder.flagView = ((ImageView) convertView
                    .findViewById(cn.com.veltavia.renrotec.R.id.iv_remarked_flag));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CallReportViewHolder) convertView.getTag();
        }
        PandoraInfo callRecord = items.get(position);
        viewHolder.phoneNumberView.setText(callRecord.getNumber());
        // getDate is read as epoch milliseconds and shown in the device time zone, e.g. 0
        // gives 1970-01-01 00:00 in UTC.
        Date date = new Date(callRecord.getDate());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        viewHolder.timeView.setText(dateFormat.format(date));
        // Both branches set visibility because a recycled row still carries the previous entry's
        // flag state. INVISIBLE keeps the icon's space, so rows with and without a flag stay the
        // same width.
        if (this.dataManager.findByNumber(callRecord.getNumber()) != null) {
            viewHolder.flagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.flagView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
