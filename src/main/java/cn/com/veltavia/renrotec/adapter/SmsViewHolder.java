/*
 * Finds the content and time TextViews of one SMS row on first request and caches them. The type
 * given at construction picks the left-hand ids for received messages and the right-hand ids for
 * any other type. That type must therefore match the layout the row was inflated from.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.SMS;

//缓存短信View
public final class SmsViewHolder {

	final SmsListAdapter adapter;
	private View	itemView;
	private int		type;
	private TextView contentView;//短信内容
	private TextView timeView;//发送时间
	
	public SmsViewHolder(SmsListAdapter adapter,View itemView,int type){
		this.adapter = adapter;
		this.type = type;
		this.itemView = itemView;
	}
	/**短信内容view*/
	public final TextView getContentView(){
		// The lookup runs once; later calls return the cached view.
		if(contentView == null){
			if(type == SMS.TYPE_RECV){
				contentView = (TextView) itemView.findViewById(R.id.sms_item_left_tv_content);
			}else{
				contentView = (TextView) itemView.findViewById(R.id.sms_item_right_tv_content);
			}
		}
		return contentView;
	}
	
	public final TextView getTimeView(){
		if(timeView == null){
			if(type == SMS.TYPE_RECV){
				timeView = (TextView) itemView.findViewById(R.id.sms_item_left_tv_time);
			}else{
				timeView = (TextView) itemView.findViewById(R.id.sms_item_right_tv_time);
			}
		}
		return timeView;
	}
	
}
