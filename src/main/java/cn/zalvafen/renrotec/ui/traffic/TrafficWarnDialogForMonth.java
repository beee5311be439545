/*
 * Month counterpart of TrafficWarnDialogForDay, using the same layout with the month warning text.
 * onCreate labels the buttons, turns mobile data off at once, and then hands the middle and left
 * buttons to MonthWarnOkListener and MonthWarnCancelListener2.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.NetworkTypeUtils;

public class TrafficWarnDialogForMonth extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.te_traffic_warn_dialog);
		
        Button leftButton = (Button) findViewById(R.id.btn_left);
        Button middleButton = (Button) findViewById(R.id.btn_middle);	
        TextView tv_dialog_content = (TextView) findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(getString(R.string.warn_dialog_month));

         leftButton.setText(R.string.close_net);
         middleButton.setText(R.string.goon_use);
		// close  net
	    NetworkTypeUtils.setMobileDataEnabled(TrafficWarnDialogForMonth.this,
				false);
		
		middleButton.setOnClickListener(new MonthWarnOkListener(this));
		
		leftButton.setOnClickListener(new MonthWarnCancelListener2(this));
	}
}
