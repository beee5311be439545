/*
 * Handles the confirm button of the used-traffic adjust dialog in TrafficSettingActivity: it reads
 * the typed value, stores it as this month's used data, broadcasts the change, then closes the
 * dialog and refreshes the screen.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class AdjustConfirmListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	AdjustConfirmListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
	   if(activity.adjustEdit!=null){
			String inputText = activity.adjustEdit.getText().toString();
			// A lone "." is turned into "0" because Double.parseDouble rejects it.
			if(inputText.startsWith(".") && inputText.length()==1){
				inputText="0";
			}
			// Empty input only shows a hint and saves nothing. Otherwise the value is read as
			// megabytes, e.g. 1.5 becomes 1500000 bytes.
			if(inputText.equals("")){
				Toast.makeText(activity.getApplicationContext(),
		        		 activity.getApplicationContext().getString(R.string.Traffic_Set_Used),Toast.LENGTH_SHORT).show();
		     }else{
		    	//将编辑框内容按M换算成字节后保存，并发出流量信息变化的广播
		 		activity.trafficPrefs.setGprsUsedForMonthData((long)(Double.parseDouble(inputText)*1000*1000));
		 		activity.getApplicationContext().sendBroadcast(activity.changedIntent);				
		    }
		}
		// This runs whether or not a value was saved; calling onResume rewrites the setting
		// summaries from the stored preferences.
		if(activity.adjustDialog!=null&&activity.adjustDialog.isShowing()){
			activity.adjustDialog.dismiss();
			activity.onResume();
		}

	}

}
