/*
 * Loads a web page in a JavaScript-enabled WebView. The address comes from the system property
 * renrotec.viruswap.url, with the built-in default used when the property is unset.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.veltavia.renrotec.R;

public class LoadSkyWebViewLoadActivty extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.te_clude_load_webview);
		
		String url = System.getProperty("renrotec.viruswap.url", "http://203.0.113.10:10067/VirusWap/index");
		WebView loadview = (WebView) findViewById(R.id.sky_loadview);

		// The bridge is exposed to page scripts only from API 17. On those versions, only methods
		// marked with JavascriptInterface can be called from JavaScript.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			loadview.addJavascriptInterface(new LoadSkyWebViewHelper(this),
					"AliansBridge");
		}

		WebSettings setting = loadview.getSettings();

		setting.setJavaScriptEnabled(true);

		loadview.loadUrl(url);
	}
}
