/*
 * Full-screen guide screen with no title bar that closes on the first touch anywhere.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import cn.com.veltavia.renrotec.R;

public class CloudWeekGuide extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the call throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.te_activity_cloud_report_weekguide);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return true;
	}

}
