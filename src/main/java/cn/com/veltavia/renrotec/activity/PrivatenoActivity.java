/*
 * Sets up a screen with one image button that opens MarkerSettingActivity and closes this screen.
 * initView must run before initListener, because the listener is attached to the button that
 * initView finds. initData does nothing.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import cn.com.veltavia.renrotec.R;

public class PrivatenoActivity extends CommActivity {

	private ImageButton marker_setting;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_privateno);
		initView();
		initListener();
		initData();
	}

	@Override
	public void initView() {
		marker_setting = (ImageButton) findViewById(R.id.marker_setting);

	}

	@Override
	public void initListener() {
		marker_setting.setOnClickListener(new OpenMarkerSettingListener(
				PrivatenoActivity.this));
	}

	@Override
	public void initData() {
	}

}
