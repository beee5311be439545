/*
 * Shows a toggle that reflects whether a gesture lock string is stored and hands each change off
 * to the screen that sets or closes the lock. The stored state is read only in initView, which
 * runs from onCreate, so the toggle is not refreshed when the user returns from those screens.
 * Switching off does not change the toggle itself: it is put back to checked, and
 * CloseGestureLockActivity decides the outcome.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.veltavia.renrotec.R;

public class SwitchOnOffGesturePwdActivity extends Activity{
    public static final String TAG = "SwitchOnOffVirualNoActivity";
    ToggleButton mTogBtn;
    TextView tv_show_onoff_status;
    /**
     * True when the stored lock string is non-empty.
     */
    private Boolean HAS_SET_GESTURE_PWD;

    
	@SuppressLint("ResourceAsColor")
	public void initView(){
		 mTogBtn = (ToggleButton) findViewById(R.id.mTogBtn_gesturepwd);
		 tv_show_onoff_status = (TextView)findViewById(R.id.tv_show_onoff_status_gesturepwd);
		 // SetGestureLockActivity keeps the lock in "gesture"/"lock_str"; empty means none is set.
		 SharedPreferences sharedPreferences = getSharedPreferences("gesture",MODE_PRIVATE); 
		 HAS_SET_GESTURE_PWD = sharedPreferences.getString("lock_str", "").length() != 0;

		// The checked state is set before the listener is attached, so this initial setting
		// launches neither screen.
		if(HAS_SET_GESTURE_PWD){
			mTogBtn.setChecked(true);
		}else{
			mTogBtn.setChecked(false);
		}
		mTogBtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked) {
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.onstatus));
					tv_show_onoff_status.setText("手势密码打开");
					mTogBtn.setChecked(isChecked);
					startActivity(new Intent(SwitchOnOffGesturePwdActivity.this,SetGestureLockActivity.class));
				} else {
					tv_show_onoff_status.setTextColor(getResources().getColor(R.color.offstatus));
					tv_show_onoff_status.setText("手势密码关闭");
					// 恢复开关时先摘下监听，否则会再次进入本方法而打开设置手势的界面
					buttonView.setOnCheckedChangeListener(null);
					// Puts the toggle back to checked while the listener is detached, then
					// reattaches this same listener so later changes are handled again.
					mTogBtn.setChecked(!isChecked);;
					buttonView.setOnCheckedChangeListener(this);
					startActivity(new Intent(SwitchOnOffGesturePwdActivity.this,CloseGestureLockActivity.class));
				}
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.switchonoff_gesturepwd);
		initView();
	}


}
