package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.app.Activity;

/**
 * 云防护网页（AliansBridge）可调用的对象
 */
public class LoadSkyWebViewHelper {
	final Activity activity;

	public LoadSkyWebViewHelper(Activity activity) {
		this.activity = activity;
	}
}
