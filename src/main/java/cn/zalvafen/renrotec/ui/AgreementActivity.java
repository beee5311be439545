/*
 * Shows the user agreement from a bundled HTML asset in a WebView, with an accept button and a
 * decline button. Each button is handled by a listener object that receives this activity.
 */
package cn.zalvafen.renrotec.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;

public class AgreementActivity extends Activity {

	private WebView webView;
	private Button leftButton;
	private Button middleButton;
	GeneralConfig configuration;
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_user_agreement);

		this.webView = (WebView) findViewById(R.id.web_view);
		this.leftButton = (Button) findViewById(R.id.btn_left);

		this.middleButton = (Button) findViewById(R.id.btn_middle);

		this.webView.loadUrl("file:///android_asset/user_treaty.htm");
		// The preferences file and the config are package-visible fields and are not read anywhere
		// in this class.
		this.prefs = this.getSharedPreferences("first_install_time", MODE_PRIVATE);
		this.configuration = ConfigManager.createConfiguration(this);

		// Only the left button's text is set here; the middle button keeps the text from its
		// layout.
		leftButton.setText(R.string.info_user_accept);
		leftButton.setOnClickListener(new AgreementAcceptListener(this));

		middleButton.setOnClickListener(new AgreementDeclineListener(this));

	};

}
