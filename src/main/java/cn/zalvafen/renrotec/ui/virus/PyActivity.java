/*
 * Detail screen for one app whose package name is stored under "packagename" in the "normalmode"
 * preferences. onCreate registers PeotecReceiver for its broadcast action, loads the app's
 * ScannedAppInfo through AppInfoLoader and, if that succeeds, initViews fills in the icon, name
 * and stored count and shows only the call, SMS and location rows whose permission flags are set.
 * Buttons open or uninstall the app or exit through separate listener classes, each given this
 * activity. The receiver is unregistered in onDestroy.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

public class PyActivity extends Activity {
	ImageView iv;
	private TextView appNameView, countView, countView2;
	private Button smsButton, callButton, locateButton;
	private View smsRow, callRow, locateRow;
	private ScannedAppInfo info;

	private TitleBar titleBar;
	private ButtonAll openButton, uninstallButton;
	private String packageName;

	/**
	 * Overwritten in onCreate by the stored "num" value, which defaults to 2 when absent.
	 */
	int appNum = 0;
	SharedPreferences normalPrefs = null;

	View.OnClickListener openListener = new LaunchAppClickListener(this);

	View.OnClickListener uninstallListener = new PyUninstallClickListener(this);

	View.OnClickListener backListener = new PyExitClickListener(this);

	private void initViews() {
		iv = (ImageView) findViewById(R.id.iv);
		titleBar = (TitleBar) findViewById(R.id.tb);
		appNameView = (TextView) findViewById(R.id.soft_appname);
		countView = (TextView) findViewById(R.id.soft_num1);
		countView2 = (TextView) findViewById(R.id.soft_num);
		callButton = (Button) findViewById(R.id.btn_call);
		smsButton = (Button) findViewById(R.id.btn_sms);
		locateButton = (Button) findViewById(R.id.btn_locate);
		uninstallButton = (ButtonAll) findViewById(R.id.btn_un);
		openButton = (ButtonAll) findViewById(R.id.btn);
		uninstallButton.setTitle(this.getString(R.string.unsofe));
		uninstallButton.setOnClickListener(uninstallListener);
		openButton.setTitle(this.getString(R.string.py_open));
		openButton.setOnClickListener(openListener);
		callRow = findViewById(R.id.id1);
		smsRow = findViewById(R.id.id2);
		locateRow = findViewById(R.id.id3);
		Drawable pyAppIcon = null;
		// If setting the icon throws NullPointerException, the bundled default launcher icon is
		// shown instead.
		try {
			iv.setImageDrawable(info.icon);
		} catch (NullPointerException e) {
			// 获取不到应用图标，给与一个默认的图标;
			Resources res = this.getResources();
			pyAppIcon = res.getDrawable(R.drawable.te_default_launcher);
			iv.setImageDrawable(pyAppIcon);
		}
		// A null name leaves the layout's own text in place.
		if (info.appName != null) {
			appNameView.setText(info.appName);
		}
		countView.setText(appNum + "");
		titleBar.setLeftButtonShow(null, backListener);

		// Each permission flag shows or hides its button and its row together, so both stay in
		// step.
		if (info.hasCallPermission) {
			callButton.setVisibility(View.VISIBLE);
			callRow.setVisibility(View.VISIBLE);
		} else {
			callButton.setVisibility(View.GONE);
			callRow.setVisibility(View.GONE);
		}
		if (info.hasSmsPermission) {
			smsButton.setVisibility(View.VISIBLE);
			smsRow.setVisibility(View.VISIBLE);
		} else {
			smsButton.setVisibility(View.GONE);
			smsRow.setVisibility(View.GONE);
		}
		if (info.hasLocationPermission) {
			locateButton.setVisibility(View.VISIBLE);
			locateRow.setVisibility(View.VISIBLE);
		} else {
			locateButton.setVisibility(View.GONE);
			locateRow.setVisibility(View.GONE);
		}
	}

	BroadcastReceiver receiver = new PeotecReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_py_notification);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.chinaunicom.peotec");
		this.registerReceiver(receiver, intentFilter);
		normalPrefs = getSharedPreferences("normalmode",MODE_PRIVATE);
		normalPrefs.getString("appname","");
		String packagename=normalPrefs.getString("packagename", "");
		appNum = normalPrefs.getInt("num", 2);
		// The intent extra goes only to the packageName field; the app shown is looked up by the
		// stored preference value.
		packageName = getIntent().getStringExtra("packagename");
		try {
			info = AppInfoLoader.getAppInfo(this, packagename);
		} catch (PackageManager.NameNotFoundException e) {
			// The app is gone (or none is stored), so there is nothing to show: close, as
			// PeotecReceiver does when the shown app is removed.
			finish();
			return;
		}
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Registration happens before the lookup that may finish early, so the receiver is
		// registered whenever this runs.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
