package renrotec;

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
 * List Adapter for displaying SMSs.
 */
public class SmsListAdapter extends ArrayAdapter {
	/**
	 * A raw list; every element must be a PandoraDetail, or getView throws ClassCastException.
	 */
	private final List smsList;
	/**
	 * Filled and emptied only by SmsClickListener as rows are toggled.
	 */
	public List<PandoraDetail> selectedSms;
	private LayoutInflater inflater;
	private String displayText;
	private boolean showCheckBoxes = true;
	
	public SmsListAdapter(Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.smsList = objects;
		selectedSms = new ArrayList();
	}
	
	public SmsListAdapter(Context context, int textViewResourceId, List objects, boolean showCheckBoxes) {
		this(context,textViewResourceId,objects);		
		this.showCheckBoxes = showCheckBoxes;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		SmsHolder holder;
		if (convertView == null) {
			holder = new SmsHolder();
			convertView = inflater.inflate(R.layout.te_listitem_phonemanager_sms_list, parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.subject = (TextView) convertView.findViewById(R.id.subject);
			holder.from = (TextView) convertView.findViewById(R.id.from);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.reportType = (TextView) convertView.findViewById(R.id.reportType);
			holder.checkBox.setVisibility(showCheckBoxes ? View.VISIBLE : View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (SmsHolder) convertView.getTag();
		}

		final PandoraDetail currentSms = (PandoraDetail)smsList.get(position);
		holder.subject.setText(currentSms.getBody());
		// The sender line shows the contact name, falling back to the address when the name is
		// null or empty.
		displayText = (currentSms.getContactName() == null || currentSms.getContactName().equals(""))?currentSms.getAddress():currentSms.getContactName();
		holder.from.setText(displayText);
		// getDate is read as milliseconds since the epoch and formatted in the device's
		// default time zone, e.g. "03-07 14:05".
		Date entryDate = new Date(currentSms.getDate());
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		holder.date.setText(sdf.format(entryDate));
		
		// The report line is shown only for a checked message with a non-empty summary. Otherwise
		// it is set to GONE, so a recycled row keeps no earlier text.
		if (currentSms.getSummary() != null && currentSms.isChecked() && !currentSms.getSummary().equals("")) {
			holder.reportType.setVisibility(View.VISIBLE);
			holder.reportType.setText(currentSms.getSummary());
		} else {
			holder.reportType.setVisibility(View.GONE);
		}
		
		holder.checkBox.setChecked(currentSms.isChecked());
		// A new listener on every bind makes a recycled row act on the message it currently shows.
		convertView.setOnClickListener(new SmsClickListener(this, currentSms));
		return convertView;
	}
}
