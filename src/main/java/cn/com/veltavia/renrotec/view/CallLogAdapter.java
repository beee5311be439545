/*
 * Binds call-history rows from tabView.callHistory into list items and reuses row views through
 * ViewHolder tags. Each row shows a call-type icon, a duration built from hours, minutes and
 * seconds, and a relative or formatted start time. When tabView.selectable is set, it also shows a
 * decrypted contact name. Checkbox state lives in checkedPositions, which CallLogCheckListener
 * updates and getCheckedPositions exposes to callers.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.util.PasswordCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

final class CallLogAdapter extends BaseAdapter {
	
    
    /**
     * Holds list positions, not record ids, so each entry refers to the row at that index of
     * callHistory.
     */
    HashSet<Integer> checkedPositions = new HashSet<Integer>();


    private LayoutInflater inflater;
    Context context;




    
    public final HashSet<Integer> getCheckedPositions() {
        return checkedPositions;
    }
    
    final CallogTabView tabView;

    public CallLogAdapter(CallogTabView callogTabView, Context context) {
        this.tabView = callogTabView;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	public final int getCount() {
		return tabView.callHistory.size();
	}

	@Override
	public final Object getItem(int position) {
		return tabView.callHistory.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}
	
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Log.i("CallogTabView", "position=" + position);
        
        CallHistoryData callhistoryData = tabView.callHistory.get(position);
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views; a recycled row takes them from the
        // tag set here.
        if(convertView == null) {
            holder = new ViewHolder(tabView);
            convertView = inflater.inflate(R.layout.contact_history_list_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.callhistory_listitem_checkbox);
            holder.icon = (ImageView) convertView.findViewById(R.id.callhistory_listitem_description);
            holder.chartTime = (TextView) convertView.findViewById(R.id.callhistory_listitem_chart_time);
            holder.callTime = (TextView) convertView.findViewById(R.id.callhistory_listitem_call_time);
            holder.contactName = (TextView) convertView.findViewById(R.id.callhistory_listitem_contact_name);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        
        
        //需要显示名称
        if (tabView.selectable) {
            holder.contactName.setVisibility(View.VISIBLE);
            // The stored tag is decrypted with the application-wide cipherKey before it is shown.
            String secretName = callhistoryData.getTag();
            String targetName = PasswordCipher.decrypt(secretName, SecretApplication.cipherKey);
            holder.contactName.setText(targetName);
        }        
        else {
            holder.contactName.setVisibility(View.GONE);
        }
 

        
        switch(callhistoryData.getCallType()) {
        	//来电
	        case 1:
	            holder.icon.setBackgroundResource(R.drawable.calllog_comein);
	            break;
	        //呼出
	        case 2:
	            holder.icon.setBackgroundResource(R.drawable.calllog_out);
	            break;
	        //未接
	        case 3: 
	            holder.icon.setBackgroundResource(R.drawable.calllog_miss);
	            break;
	        // Other call types leave the icon background as the recycled view last had it.
	        default:
	            break;
        }
        long chartTime = callhistoryData.getChatTime();
        
        // The new listener is attached before setChecked so that the state change below is
        // reported for this row's position; otherwise the listener left from the row this view
        // last showed would receive it with the old position. With tabView.checked set, this also
        // adds each bound position to checkedPositions.
        holder.checkBox.setOnCheckedChangeListener(new CallLogCheckListener(this, position));
        // A row is checked when the shared tabView.checked flag is set or its position is in checkedPositions.
        holder.checkBox.setChecked(tabView.checked || checkedPositions.contains(position));
        
        // chartTime is in seconds, and zero parts are dropped: 3725 gives 1小时2分5秒, 3600 gives only
        // 1小时, and 0 or a negative value shows 0秒.
        if(chartTime > 0) {
        	String hour = (chartTime / 3600)  == 0 ? "" : String.valueOf(chartTime / 3600) + "小时";
        	String minute = ((chartTime % 3600) / 60) == 0 ? "" : String.valueOf((chartTime % 3600) / 60) + "分";
        	String second = (chartTime % 60) == 0 ? "" :String.valueOf(chartTime % 60) + "秒";
        	holder.chartTime.setText(hour + minute + second); 
        }
        else {
        	holder.chartTime.setText("0秒"); 
        }

        long dateTime = callhistoryData.getCallStart();
        
        // today is moved to local midnight of the current day, which is the boundary for the today
        // and yesterday labels.
        Time today = new Time();
        today.setToNow();
        today.hour = 0;
        today.minute = 0;
        today.second = 0;
        long ZeroDateTime = today.toMillis(false);
        long now = System.currentTimeMillis();
        
        String dateString = "";

	        // The checks run from newest to oldest: under one minute, under one hour, since
	        // midnight, the day before midnight, then a month-day time stamp. A start time later
	        // than now gives a negative difference and lands in the first case.
	        if(now - dateTime < 60 * 1000) {
	        	dateString = "刚刚";
	        }
	        else if(now - dateTime < 60 * 60 * 1000) {
	        	dateString = "一小时内"; 
	    	}
	        else if((dateTime - ZeroDateTime) > 0 && (dateTime - ZeroDateTime) < 24 * 60 * 60 * 1000) {
	        	dateString = "今天";  
	    	}
	        else if(dateTime < ZeroDateTime && dateTime > (ZeroDateTime - 24 * 60 * 60 * 1000)) {
	        	    dateString = "昨天";
	        }
	        else {
	            // Older calls show month, day, hour and minute, without the year.
	            Date aDate = new Date(dateTime);
	            if(now - dateTime < 1471228928) {
	            	SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
	            	dateString = format.format(aDate);	
	            }
	            else {
	            	SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
	            	dateString = format.format(aDate);	            	
	            }
	        }    
	    holder.callTime.setText(dateString);
	    
	    
	    
	   
        return convertView;
    }
}
