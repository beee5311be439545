/*
 * Base preference screen that adds the time spent visible to a running total in the default shared
 * preferences. Each visit is measured from onResume to the following onStop.
 */
package cn.zalvafen.renrotec.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Date;

public class BasePreferenceActivity extends PreferenceActivity {
	private Date resumeTime;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onResume() {
		//记录开始使用时间
		resumeTime = new Date();
		super.onResume();
	}

	@Override
	protected void onStop() {
		//记录应用使用时间
		try {
			long resumeTimeLong = resumeTime.getTime();
			long currentTime = System.currentTimeMillis();

			// Only whole seconds count: a visit of 90,500 ms adds 90. If onResume never ran,
			// resumeTime is null, and the catch below leaves the saved total unchanged.
			int usedTime = (int) (currentTime - resumeTimeLong) / 1000;
			int savedUsedTime = this.preferences.getInt("custom_used_time", 0);
			this.preferences.edit()
					.putInt("custom_used_time", savedUsedTime + usedTime)
					.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

}
