package cn.com.veltavia.renrotec.activity;

import android.app.Activity;

/**
 * Base of the plain screens. Each screen looks up its views in initView, attaches listeners in
 * initListener and loads its content in initData; the screen itself calls them from onCreate, in
 * that order.
 */
public abstract class CommActivity extends Activity {

	public abstract void initView();

	public abstract void initListener();

	public abstract void initData();
}
