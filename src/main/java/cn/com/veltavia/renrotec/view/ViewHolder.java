/*
 * Caches one call-log row's child views; CallLogAdapter fills it when a row is inflated and stores
 * it as the row's tag for reuse.
 */
package cn.com.veltavia.renrotec.view;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder{
	CheckBox checkBox;
	ImageView icon;
	TextView chartTime;
	TextView callTime;
	TextView contactName;
	final CallogTabView tabView;
	
	ViewHolder(CallogTabView callogTabView) {
		this.tabView = callogTabView;
	}
}
