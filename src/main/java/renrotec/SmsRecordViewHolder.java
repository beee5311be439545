/*
 * Caches one message row's subviews for SmsRecordAdapter, which fills it on inflation and reads it
 * back from the view tag.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 
 * 短信记录的holder
 */

class SmsRecordViewHolder {

	public TextView subjectView;
	public TextView fromView;
	public TextView dateView;

	public CheckBox checkBox;
	public TextView reportTypeView;
	final SmsRecordAdapter adapter;

	SmsRecordViewHolder(SmsRecordAdapter adapter) {
		this.adapter = adapter;
	}

}
