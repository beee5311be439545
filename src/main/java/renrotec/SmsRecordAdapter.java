/*
 * Fills message list rows from a list of PandoraDetail records: body, sender name or address,
 * formatted date, an optional summary label and a check box. Each row is inflated once, and its
 * subviews are reused through an SmsRecordViewHolder stored in the view tag.
 */
package renrotec;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.PandoraDetail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SmsRecordAdapter extends ArrayAdapter {

	/**
	 * Chosen at construction; false hides every row's check box.
	 */
	private boolean checkable = true;
	private final List records;
	private final LayoutInflater inflater;
	/**
	 * A scratch field overwritten on every getView call; it carries nothing between rows.
	 */
	private String displayName;
	private Context context;

	public SmsRecordAdapter(Context context, int resource, List records) {
		super(context, resource, records);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.records = records;
		this.context = context;

	}

	/**
	 * Runs the three-argument constructor, then overrides checkable.
	 */
	public SmsRecordAdapter(Context context, int resource, List records,
			boolean checkable) {
		this(context, resource, records);
		this.checkable = checkable;
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SmsRecordViewHolder holder;

		if (convertView == null) {
			holder = new SmsRecordViewHolder(this);
			convertView = inflater.inflate(
					R.layout.te_listitem_phonemanager_sms_list, parent,
					false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.subjectView = (TextView) convertView
					.findViewById(R.id.subject);
			holder.fromView = (TextView) convertView.findViewById(R.id.from);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.reportTypeView=(TextView) convertView
			        .findViewById(R.id.reportType);
			// Set only on first inflation, which holds because checkable never changes after
			// construction.
			holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);

			convertView.setTag(holder);
		} else {
			holder = (SmsRecordViewHolder) convertView.getTag();

		}

		// The raw list must hold PandoraDetail objects, or this cast throws ClassCastException.
		PandoraDetail record = (PandoraDetail) records.get(position);
		holder.subjectView.setText(record.getBody());
		// Shows the contact name when it is non-empty, otherwise the address.
		displayName = record.getContactName() == null || record.getContactName().equals("") ? record
				.getAddress() : record.getContactName();
		holder.fromView.setText(displayName);
		// getDate must be epoch milliseconds. The pattern comes from the cloud_data string
		// resource.
		Date date = new Date(record.getDate());
		// A new formatter is built for every bind, and the date is formatted twice, once for the
		// log.
		SimpleDateFormat dateFormat = new SimpleDateFormat(context.getResources().getString(R.string.cloud_data));
		Log.i("xiaohong", dateFormat.format(date));
		holder.dateView.setText(dateFormat.format(date));

		// The summary label shows only for a checked record with non-empty text. Both branches
		// set visibility because rows are recycled.
		if(record.getSummary()==null||!record.isChecked()||record.getSummary().equals("")){
		    holder.reportTypeView.setVisibility(View.GONE);
		}else{
            holder.reportTypeView.setVisibility(View.VISIBLE);
            holder.reportTypeView.setText(record.getSummary());
		}
		// Rebinding the checked state each time keeps recycled rows from showing another record's
		// choice.
		holder.checkBox.setChecked(record.isChecked());

		return convertView;
	}

}
