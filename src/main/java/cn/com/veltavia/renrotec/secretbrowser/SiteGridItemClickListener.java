/*
 * Maps a tap on the home grid to one of fifteen fixed site addresses, at indexes 0 to 14. It
 * stores the address in activity.url, hides the grid, shows the WebView and starts the load. Any
 * other index does nothing.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;
import android.widget.AdapterView;

final class SiteGridItemClickListener implements AdapterView.OnItemClickListener {
	
	final SecretBrowserActivity activity;
	
	SiteGridItemClickListener(SecretBrowserActivity activity) {
		this.activity = activity;
	}

	/**
	 * Load site url.
	 */
	private void loadSiteUrl() {
		this.activity.homeGrid.setVisibility(View.GONE);
		this.activity.webView.setVisibility(View.VISIBLE);
		// This runs after the caller has set url, because the handler reads activity.url when
		// message 0 arrives.
		this.activity.startLoading();
	}
	
	/**
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent,
								  View view, int index, long id) {
		// The index is the grid position. Index 0 gives the same address onCreate puts in url by
		// default. Index 13 is the only https address, which BrowserHandler leaves unchanged
		// because it already contains "://".
		switch (index) {
			case 0:
				this.activity.url = "http://www.baidu.com/";
				loadSiteUrl();
				
				break;
			case 1:
				this.activity.url = "http://m.tieyou.com/";
				loadSiteUrl();
				
				break;
			case 2:
				this.activity.url = "http://m.iqiyi.com/";
				loadSiteUrl();
				
				break;
			case 3:
				this.activity.url = "http://m.jd.com/";
				loadSiteUrl();
				
				break;
			case 4:
				this.activity.url = "http://3g.ifeng.com/";
				loadSiteUrl();
				
				break;
			case 5:
				this.activity.url = "http://m.ku6.com/";
				loadSiteUrl();
				
				break;
			case 6:
				this.activity.url = "http://i.meituan.com/";
				loadSiteUrl();
				
				break;
			case 7:
				this.activity.url = "http://m.nuomi.com/";
				loadSiteUrl();
				
				break;
			case 8:
				this.activity.url = "http://m.qzone.com/";
				loadSiteUrl();
				
				break;
			case 9:
				this.activity.url = "http://m.taobao.com/";
				loadSiteUrl();
				
				break;
			case 10:
				this.activity.url = "http://m.tmall.com/";
				loadSiteUrl();
				
				break;
			case 11:
				this.activity.url = "http://sina.cn/";
				loadSiteUrl();
				
				break;
			case 12:
				this.activity.url = "http://www.youku.com/";
				loadSiteUrl();
				
				break;
			case 13:
				this.activity.url = "https://auth.alipay.com/";
				loadSiteUrl();
				
				break;
			case 14:
				this.activity.url = "http://www.china-invs.cn/";
				loadSiteUrl();
				
				break;
			default:
				
		}
	}
	
}
