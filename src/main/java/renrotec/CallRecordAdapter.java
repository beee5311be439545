/*
 * Fills call-log list rows from a list of CallRecord objects: caller, remarks, formatted date, an
 * optional report label and a check box. Each view is inflated once, and its subviews are kept in
 * a CallRecordViewHolder stored as the view tag.
 */
package renrotec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallRecordAdapter extends ArrayAdapter {

	/**
	 * Fixed at construction; decides whether rows show the check box.
	 */
	private boolean checkable = true;
	private final List records;
	private final LayoutInflater inflater;
	private String displayName;
	private Context context;

	public CallRecordAdapter(Context context, int resource, List records) {
		super(context, resource, records);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.records = records;
		this.context = context;
	}

	/**
	 * Delegates to the three-argument constructor, then overrides checkable.
	 */
	public CallRecordAdapter(Context context, int resource, List records,
			boolean checkable) {
		this(context, resource, records);
		this.checkable = checkable;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CallRecordViewHolder holder;

		if (convertView == null) {
			holder = new CallRecordViewHolder(this);
			convertView = inflater.inflate(
					R.layout.te_listitem_phonemanager_record_call, parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.remarksView = (TextView) convertView
					.findViewById(R.id.remarks);
			holder.fromView = (TextView) convertView
					.findViewById(R.id.call_from);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.call_date);
			// Visibility is set only when a row is first inflated, which is enough because
			// checkable never changes after construction.
			holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
			holder.reportTypeView=(TextView) convertView
                    .findViewById(R.id.reportType);

			convertView.setTag(holder);
		} else {
			holder = (CallRecordViewHolder) convertView.getTag();
		}

		CallRecord record = (CallRecord) records.get(position);
		holder.remarksView.setText(record.getRemarks());
		// A null or empty number shows the unknown-number string resource instead.
		displayName = record.getFrom() == null || record.getFrom().equals("") ? context
				.getResources().getString(R.string.cloud_unfamiliar_number)
				: record.getFrom();
		holder.fromView.setText(displayName);
		Date date = new Date(record.getDate());
		// The date pattern comes from a string resource, and a new formatter is built for each
		// row.
		SimpleDateFormat dateFormat = new SimpleDateFormat(context.getResources().getString(R.string.cloud_data));
		holder.dateView.setText(dateFormat.format(date));
		// The label shows only for a selected record with non-empty report text. Both branches set
		// visibility because recycled rows keep their previous state.
		if(record.getReportType()==null||!record.isSelected()||record.getReportType().equals("")){
		    holder.reportTypeView.setVisibility(View.GONE);
		}else{
            holder.reportTypeView.setVisibility(View.VISIBLE);
            holder.reportTypeView.setText(record.getReportType());
		}
		holder.checkBox.setChecked(record.isSelected());

		return convertView;
	}

}
