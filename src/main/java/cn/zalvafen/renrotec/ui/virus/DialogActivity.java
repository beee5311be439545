/*
 * Shows a dialog-style screen naming an app read from the "virusmode" preferences, highlighted in
 * red, with buttons to uninstall it or close the screen, and posts a matching status-bar
 * notification. onCreate loads the names, fills the views and ends by calling showNotification,
 * which depends on notificationTitle, notificationContent and notificationManager already being
 * set. Tapping the notification reopens this activity; choosing uninstall launches the system
 * uninstall screen and removes the notification, whose id is 1222 in both places.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

public class DialogActivity extends Activity implements View.OnClickListener {

	public TextView titleView;
	public TextView messageView;

	private NotificationManager notificationManager;
	private Button leftButton, middleButton;

	private String title, content;
	private String notificationTitle, notificationContent;

	private SharedPreferences prefs;
	private String packageName;
	private String appName, coloredAppName;

	/**
	 * Builds a notification whose custom RemoteViews layout holds the icon, title and content
	 * text, plus a PendingIntent that starts DialogActivity carrying the stored app and package
	 * names as extras.
	 */
	private void showNotification() {
		@SuppressWarnings("deprecation")
		Notification notification = new Notification(R.drawable.te_logovrius, notificationTitle,
				System.currentTimeMillis());

		RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.te_activity_scan_notification);
		remoteViews.setImageViewResource(R.id.app_scan_icon, R.drawable.te_logovrius);
		remoteViews.setTextViewText(R.id.app_scan_appname, notificationTitle);
		remoteViews.setTextViewText(R.id.app_scan_mem, this.notificationContent);
		notification.contentView = remoteViews;

		// Re-reads the same "virusmode" entries onCreate used, falling back to the fields' current
		// values.
		prefs = getSharedPreferences("virusmode", Context.MODE_PRIVATE);
		String appName = prefs.getString("appname", this.coloredAppName);
		String packageName = prefs.getString("packagename", this.packageName);

		Intent packageIntent = new Intent(this, DialogActivity.class);
		packageIntent.putExtra("appname", appName);
		packageIntent.putExtra("packagename", packageName);

		notification.contentIntent = PendingIntent.getActivity(this, 0, packageIntent, 0);

		notificationManager.notify(1222, notification);
	}

	/**
	 * 卸载程序
	 * 
	 * @param packageName
	 */
	public void uninstallApp(String packageName) {
		// Example: package "com.example.app" becomes the URI "package:com.example.app", the form
		// ACTION_DELETE expects.
		Uri packageUrl = Uri.parse("package:" + packageName);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUrl);
		startActivity(intent);

		notificationManager.cancel(1222);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			uninstallApp(packageName); // 卸载
			// falls through: close the dialog after starting the uninstall
		case R.id.btn_middle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this precedes
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		prefs = getSharedPreferences("virusmode", Context.MODE_PRIVATE);
		setContentView(R.layout.te_activity_dialog_scan);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		leftButton = (Button) findViewById(R.id.btn_left);
		middleButton = (Button) findViewById(R.id.btn_middle);

		title = getApplicationContext().getString(R.string.app_remind);

		getIntent();
		appName = prefs.getString("appname", this.coloredAppName);
		packageName = prefs.getString("packagename", this.packageName);
		// The font tag is rendered red by Html.fromHtml below; notificationContent uses the plain
		// name instead.
		coloredAppName = "<font color='red'>" + appName + "</font>";
		notificationTitle = getString(R.string.vrius_notion);
		notificationContent = getString(R.string.vrius_notion_content, appName);
		content = getApplicationContext().getString(R.string.app_content, coloredAppName);

		titleView = (TextView) findViewById(R.id.dialog_factory_title);
		messageView = (TextView) findViewById(R.id.dialog_factory_msg);

		titleView.setText(title);
		messageView.setText(Html.fromHtml(content));

		// 设置显示文本
		leftButton.setText(R.string.vrius_dismount);
		middleButton.setText(R.string.virus_forget);

		leftButton.setOnClickListener(this);
		middleButton.setOnClickListener(this);

		showNotification();
	}

}
