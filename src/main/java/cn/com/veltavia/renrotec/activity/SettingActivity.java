/*
 * Runs the settings screen: a switch for the gesture lock, plus a fragment container that starts
 * with SettingMainFragment. SettingMainFragment sends its item clicks to this activity's onClick,
 * which swaps the change-password or SJZHFragment fragment into the container with a back-stack
 * entry. Flipping the switch either way opens a gesture-lock activity (set or close) and finishes
 * this one. The "maincome" extra opens the change-password fragment straight away on first
 * creation.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.veltavia.renrotec.R;

public class SettingActivity extends FragmentActivity implements View.OnClickListener {
	private Boolean HAS_SET_GESTURE_PWD;
	ToggleButton mTogBtn;
	TextView tv_show_onoff_status;
	private FragmentManager fragmentManager;
	

	@SuppressLint("ResourceAsColor")
	public void initView()
	{
		mTogBtn = (ToggleButton) findViewById(R.id.mTogBtn_gesturepwd2);
		tv_show_onoff_status = (TextView) findViewById(R.id.tv_show_onoff_status_gesturepwd2);
		// The toggle starts on when SetGestureLockActivity has saved a lock ("lock_str" in "gesture"). It
		// is set before the listener is attached, so this first setChecked does not launch either
		// gesture activity.
		SharedPreferences sp = getSharedPreferences("gesture", MODE_PRIVATE);
		HAS_SET_GESTURE_PWD = sp.getString("lock_str", "").length() != 0;
		if(HAS_SET_GESTURE_PWD)
		{
			mTogBtn.setChecked(true);
		}
		else
		{
			mTogBtn.setChecked(false);
		}
		
		mTogBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
			{
				if (isChecked) {
					
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.onstatus));
					tv_show_onoff_status.setText("");
					tv_show_onoff_status.setText("手势密码打开");
					mTogBtn.setChecked(isChecked);
					
					//开启手势密码
					Intent intent = new Intent(SettingActivity.this,SetGestureLockActivity.class);
							
					startActivity(intent);
					// Finishing removes this screen from the task, so backing out of the gesture
					// screen does not return to it.
					SettingActivity.this.finish();
				} else {
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.offstatus));
					tv_show_onoff_status.setText("");
					tv_show_onoff_status.setText("手势密码关闭");
					
					// 恢复开关时先摘下监听，否则会再次进入本方法而打开设置手势的界面
					buttonView.setOnCheckedChangeListener(null);
					// isChecked is false here, so this puts the switch back to on.
					mTogBtn.setChecked(!isChecked);
					// Here "this" is the anonymous listener itself, so the same handler is
					// reattached.
					buttonView.setOnCheckedChangeListener(this);
					
					//关闭手势密码
					Intent intent = new Intent(SettingActivity.this,CloseGestureLockActivity.class);
					startActivity(intent);
					SettingActivity.this.finish();
				}
			}
		});

	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_item_change_password:
			Fragment changePwdFragment = new SettingChangePwdFragment();
			// With addToBackStack, the back key pops this fragment and SettingMainFragment shows
			// again.
			fragmentManager.beginTransaction()
					.replace(R.id.setting_fragment_container, changePwdFragment)
					.addToBackStack(null).commit();
			break;
		case R.id.setting_item_shujuzihui:
			Fragment sjzhFragment = new SJZHFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.setting_fragment_container, sjzhFragment)
					.addToBackStack(null).commit();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
		// onClick relies on this field. Clicks only come from fragments added below, so setting it
		// here, after initView, is early enough.
		fragmentManager = getSupportFragmentManager();
		// On recreation the fragment manager restores the old fragments and back stack, so adding
		// again would stack a second SettingMainFragment.
		if (savedInstanceState == null) {
			Fragment mainFrg = new SettingMainFragment();
			fragmentManager.beginTransaction()
					.add(R.id.setting_fragment_container, mainFrg).commit();
		}

		Intent intent = getIntent();
		Boolean isMainCome = intent.getBooleanExtra("maincome", false);
		// The change-password fragment is pushed over the main fragment rather than replacing it
		// outright, so back returns to the settings list.
		if (isMainCome && savedInstanceState == null) {
			Fragment changePwdFrg = new SettingChangePwdFragment();
			fragmentManager
					.beginTransaction()
					.replace(R.id.setting_fragment_container, changePwdFrg)
					.addToBackStack(null).commit();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
