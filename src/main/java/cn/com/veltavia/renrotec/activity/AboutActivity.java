/*
 * Shows the about screen and fills its version text by formatting the version_describe string
 * resource with this app's version name.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.util.AppUtil;

/**
 * 关于控制器
 */
public class AboutActivity extends Activity {
	TextView versionNameTextView;  // 版本声明
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		versionNameTextView=(TextView)findViewById(R.id.versionNameTextView);
		// version_describe is used as a format pattern, so it needs a placeholder that takes the
		// version name string.
		versionNameTextView.setText(String.format(getString(R.string.version_describe) , AppUtil.getVersionName(this)));
	}
}
