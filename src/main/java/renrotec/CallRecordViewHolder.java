/*
 * Caches the subviews of one call-log row; CallRecordAdapter fills it when inflating a row and
 * reads it back from the view tag.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 
 * 通话记录的holder
 * 
 */
class CallRecordViewHolder {

	public TextView remarksView;
	public TextView fromView;
	public TextView dateView;
	/**用于设置举报标记*/
	public TextView reportTypeView;

	public CheckBox checkBox;
	final CallRecordAdapter adapter;

	CallRecordViewHolder(CallRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
