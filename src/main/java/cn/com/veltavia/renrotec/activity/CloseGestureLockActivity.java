/*
 * Shows a titleless screen with a NinePointLineViewClose, created in code and added to the
 * nine_con_open layout container.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.view.NinePointLineViewClose;

public class CloseGestureLockActivity extends Activity {
	NinePointLineViewClose nv;
	private LinearLayout nine_con;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be called before setContentView; Android throws an exception if it comes after.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_close_gesturelock);
		
		nv = new NinePointLineViewClose(this);
		nine_con=(LinearLayout)findViewById(R.id.nine_con_open);
		nine_con.addView(nv);
	}
}
