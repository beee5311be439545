/*
 * Shows the activity_nodisturb3 layout, with empty overrides of the initData, initListener and
 * initView hooks from CommActivity.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Bundle;

import cn.com.veltavia.renrotec.R;

public class NoDistrubActivity3 extends CommActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nodisturb3);
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initView() {
		
	}


}
