/*
 * Warning screen for daily traffic, shown as a titleless dialog-style activity. onCreate sets the
 * day warning text and the button labels, then switches mobile data off straight away, before the
 * user presses anything.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import renrotec.NetworkTypeUtils;

public class TrafficWarnDialogForDay extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.te_traffic_warn_dialog);
		
        Button leftButton = (Button) findViewById(R.id.btn_left);
        Button middleButton = (Button) findViewById(R.id.btn_middle);	
        TextView tv_dialog_content = (TextView) findViewById(R.id.tv_dialog_content);
        tv_dialog_content.setText(getString(R.string.warn_dialog_day));
        
        leftButton.setText(R.string.close_net);
        middleButton.setText(R.string.goon_use);
		NetworkTypeUtils.setMobileDataEnabled(TrafficWarnDialogForDay.this,
				false);
		
		// The middle button, labelled to continue, turns mobile data back on through
		// CloseNetClickListener; the left button, labelled to close the network, only finishes the
		// activity and leaves data off.
		middleButton.setOnClickListener(new CloseNetClickListener(this));
		
		leftButton.setOnClickListener(new DayWarnDismissListener(this));
	}
}
