/*
 * Binds the fragment's displayItems to list rows and uploads report requests. getView reuses rows
 * through ViewHolder, fills the number, dot, report mark, body and type, and expands or folds each
 * row. The delete, recovery and more buttons of every row share one SmsItemClickListener2, which
 * reads the row position from each button's tag. reportSms sends records through CloudService, and
 * ReportResultCallback updates the fragment when the server answers.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.List;

import renrotec.CloudService;
import renrotec.DataRecord;

import org.json.JSONException;

class SmsAdapter extends BaseAdapter {
    SmsAdapter(HarassSmsFragment harass) {
        this.fragment = harass;
    }
    final HarassSmsFragment fragment;

    /**
     * One listener serves all rows, and it tells them apart only by the position tag set in
     * getView.
     */
    public View.OnClickListener clickListener = new SmsItemClickListener2(this);

    public void reportSms(List<DataRecord> records) {
        // If either exception is thrown, the method returns after the catch, and this path sends
        // no message to the fragment handler.
        try {
            CloudService.getInstance(fragment.getActivity()).uploadSmsReports(fragment.getActivity(), records, new ReportResultCallback(this));
        } catch (JSONException localJSONException) {
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getCount() {
        return this.fragment.displayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it shifts when rows above it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder(this);
            // Inflating with a null parent ignores the layout parameters declared on the row's
            // root.
            convertView = this.fragment.getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.te_activity_harass_sms_item1, null);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.alreadyReport = (ImageView) convertView
                    .findViewById(R.id.already_report);
            holder.point = (ImageView) convertView.findViewById(R.id.point);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.hideLayout = (LinearLayout) convertView
                    .findViewById(R.id.hideLayout);
            holder.deleteButton = (LinearLayout) convertView
                    .findViewById(R.id.hide_delete);
            holder.recoveryButton = (LinearLayout) convertView
                    .findViewById(R.id.hide_recovery);
            holder.moreButton = (LinearLayout) convertView
                    .findViewById(R.id.hide_more);
            // The holder is stored as the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With no contact name, the row shows the bare number. Otherwise it shows
        // "number(name)", e.g. "123(name)".
        String contactName =this.fragment.contactManager
                .getContactName(this.fragment.displayItems.get(position).number);
        if (contactName == null || "".equals(contactName)) {
            holder.number
                    .setText(this.fragment.displayItems.get(position).number);
        } else {
            holder.number.setText(new StringBuilder(String.valueOf(this.fragment.displayItems
                    .get(position).number)).append("(").append(contactName)
                    .append(")").toString());
        }

        // Values other than 0 or 1 leave the dot the recycled row last showed. The same holds for
        // the report mark below.
        switch (this.fragment.displayItems.get(position).pointType) {
        case 0:
            holder.point.setImageResource(R.drawable.te_point_orange);
            break;
        case 1:
            holder.point.setImageResource(R.drawable.te_point_gray);
            break;
        default:
            break;
        }

        switch (this.fragment.displayItems.get(position).reported) {
        case 0:
            holder.alreadyReport.setVisibility(View.INVISIBLE);
            break;
        case 1:
            holder.alreadyReport.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }

        holder.content.setText(this.fragment.displayItems.get(position).content);
        holder.type.setText(this.fragment.displayItems.get(position).type);

        // folded is a Boolean, so a null value throws on unboxing and every item must have it set.
        // Folded rows show at most three lines ending in an ellipsis and hide the action buttons.
        if (this.fragment.displayItems.get(position).folded) {
            holder.content.setMaxLines(3);
            holder.content.setEllipsize(TextUtils.TruncateAt
                    .valueOf(TextUtils.TruncateAt.END.name()));
            holder.hideLayout.setVisibility(View.GONE);

        } else {
            holder.content.setMaxLines(Integer.MAX_VALUE);
            holder.content.setEllipsize(null);
            holder.hideLayout.setVisibility(View.VISIBLE);
            // When the last row is expanded, the list scrolls to it so the buttons that just
            // appeared come into view.
            if(position == getCount() - 1)
            {
                this.fragment.listView.smoothScrollToPosition(position);
            }
        }

        // Tags are reset on every bind because a recycled view may still carry the position of the
        // row it showed before.
        holder.deleteButton.setTag(position);
        holder.recoveryButton.setTag(position);
        holder.moreButton.setTag(position);
        holder.deleteButton.setOnClickListener(this.clickListener);
        holder.recoveryButton.setOnClickListener(this.clickListener);
        holder.moreButton.setOnClickListener(this.clickListener);
        return convertView;
    }

}
