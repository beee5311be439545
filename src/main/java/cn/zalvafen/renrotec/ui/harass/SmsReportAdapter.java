/*
 * Binds messages to report rows that show the number with an optional area name, the date and the
 * body. Selection is kept in two places that SmsItemClickListener keeps in step: each item's
 * checked flag, which getView copies to the checkbox, and the static selectedItems list, which the
 * constructor replaces with an empty one. Area lookups and the unknown-area marker come from
 * static fields of HarassReportSmsActivity, which must be set before the first row is bound.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists SMS for reporting with a checkbox per row. The checked state lives in each PandoraDetail's
 * checked flag.
 */
class SmsReportAdapter extends ArrayAdapter<PandoraDetail> {
    private final List<PandoraDetail> items;
    private final LayoutInflater inflater;
    /**
     * Static, so SmsItemClickListener can reach the selection without a reference to the adapter.
     */
    public static List<PandoraDetail> selectedItems;
    /**
     * Never changed in this class, so each inflated row shows its checkbox.
     */
    private boolean showCheckBoxes = true;

    public SmsReportAdapter(Context context, int resourceId,
                            List<PandoraDetail> items) {
        super(context, resourceId, items);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.selectedItems = new ArrayList<PandoraDetail>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View view;
        if (convertView == null) {
            // The holder goes into the static HarassReportSmsActivity.viewHolder, which every
            // later bind overwrites. It refers to this row only during this call.
            HarassReportSmsActivity.viewHolder = new SmsItemViewHolder();
            view = inflater.inflate(
                    R.layout.te_activity_harass_sms_item, parent,
                    false);
            HarassReportSmsActivity.viewHolder.checkBox = (CheckBox) view
                    .findViewById(R.id.cb_report_check);
            HarassReportSmsActivity.viewHolder.numberView = (TextView) view
                    .findViewById(R.id.number);
            HarassReportSmsActivity.viewHolder.dateView = (TextView) view
                    .findViewById(R.id.date);
            HarassReportSmsActivity.viewHolder.contentView = (TextView) view
                    .findViewById(R.id.content);
            // Visibility is set only when a row is inflated; a recycled row keeps the value it
            // already had.
            HarassReportSmsActivity.viewHolder.checkBox
                    .setVisibility(this.showCheckBoxes ? View.VISIBLE : View.GONE);
            view.setTag(HarassReportSmsActivity.viewHolder);
        } else {
            view = convertView;
            HarassReportSmsActivity.viewHolder = (SmsItemViewHolder) view.getTag();
        }
        // position indexes the same list the superclass counts rows from.
        final PandoraDetail sms = items.get(position);


        // Unless the lookup equals HarassReportSmsActivity.unknownArea, the location is appended,
        // so address "L" with location "X" shows "L(X)".
        String loc = HarassReportSmsActivity.phoneAreaResolver.getAreaName(sms.getAddress());
        if (!HarassReportSmsActivity.unknownArea.equals(loc)) {
            HarassReportSmsActivity.viewHolder.numberView.setText(new StringBuilder(
                    String.valueOf(sms.getAddress())).append("(").append(loc).append(")")
                    .toString());
        } else {
            HarassReportSmsActivity.viewHolder.numberView.setText(sms.getAddress());
        }
        // getDate is read as epoch milliseconds.
        Date date = new Date(sms.getDate());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        HarassReportSmsActivity.viewHolder.dateView.setText(simpleDateFormat.format(date));
        HarassReportSmsActivity.viewHolder.contentView.setText(sms.getBody());
        // Set on every bind because a recycled row would otherwise keep the previous item's check
        // mark.
        HarassReportSmsActivity.viewHolder.checkBox.setChecked(sms.isChecked());

        // A new listener on every bind ties the row to its current item; the listener is on the
        // whole row view, so tapping anywhere in the row toggles selection.
        view.setOnClickListener(new SmsItemClickListener(this, sms));

        return view;
    }
}
