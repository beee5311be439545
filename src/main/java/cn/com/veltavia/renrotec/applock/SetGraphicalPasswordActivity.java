/*
 * Shows the graphical-password layout and keeps its title view so callers can change the title
 * text.
 */
package cn.com.veltavia.renrotec.applock;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class SetGraphicalPasswordActivity extends Activity {
	private TextView titleView;
	/**
	 * titleView is null until onCreate has run, so this works only after that.
	 */
	public final void setTitleText(String content){
		titleView.setText(content);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_graphicalpassword);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

}
