/*
 * Host activity for the turntable: it sets the content layout and places a TurntableFragment into
 * the turntable container, giving it a back listener that wraps this activity.
 */
package cn.com.veltavia.renrotec.turntable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.veltavia.renrotec.R;

public class TurntableActivity extends FragmentActivity {

	private Context activity;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity = this;

		// Set before the transaction so the turntable container id exists in the view hierarchy.
		this.setContentView(R.layout.activity_turntable);

		FragmentManager fmanager = getSupportFragmentManager();
		FragmentTransaction transaction = fmanager.beginTransaction();
		TurntableFragment fragment = new TurntableFragment();
		/* 设置返回键监听 */
		fragment.setListener(new TurntableBackListener(this));
		transaction.replace(R.id.turntable, fragment);
		transaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
