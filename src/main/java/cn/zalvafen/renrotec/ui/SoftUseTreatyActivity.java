/*
 * Shows the software-use terms from the bundled asset user_treaty.htm in a WebView. The title-bar
 * button is handled by TreatyCloseListener.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

/**
 * 软件使用条约
 */
public class SoftUseTreatyActivity extends Activity
{
	private WebView webView;
	private TitleBar titleBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.te_user_treaty);
		webView = (WebView)findViewById(R.id.web_view);
		webView.loadUrl("file:///android_asset/user_treaty.htm");
		
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		titleBar.setLeftButtonShow(new TreatyCloseListener(this));
	}
}
