/*
 * Posts a status-bar notification for each cloud push message. When started, the service hands a
 * NotificationPullListener to ControlerManager.connectService. The listener writes pullType,
 * title, detail and the virus fields straight into this instance, then calls updateNotification,
 * which builds the notification and picks its tap target from pullType. onCreate must run first,
 * because it fills the static notificationManager and the reportStore the listener writes to. The
 * notification id is pullType, so a new message of one type replaces the earlier notification of
 * that type while notifications of other types stay posted.
 */
package cn.zalvafen.renrotec.sdk.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.sdk.ui.skyprotect.AppPrefsManager;
import cn.zalvafen.renrotec.sdk.ui.skyprotect.CloudReportFrament;
import cn.zalvafen.renrotec.sdk.ui.skyprotect.VirusRemainAvtivity;

import renrotec.CloudConfig;
import renrotec.CloudConfigManager;

import org.androidpn.client.ControlerManager;

public class NofificationPullService extends Service {

	/**
	 * Message type set by the listener. Values 1 and 2 open VirusRemainAvtivity, and 3 to 5 open
	 * CloudReportFrament. Any other value leaves contentPendingIntent as the previous call set it.
	 */
	int pullType;
	CloudConfig reportStore;
	
	String title;
	String detail;
	private AppPrefsManager settings;
	private static NotificationManager notificationManager = null;
	/**
	 * Shared across calls and service instances: it is created once, then its view, flags and
	 * intent are overwritten for every message.
	 */
	private static Notification notification = null;
	private PendingIntent contentPendingIntent;
	private static RemoteViews remoteViews = null;
	String virusName;
	String virusType;
	
	public void updateNotification() { // the update method

		if (notification == null) {
			notification = new Notification(R.drawable.te_logo_smal, "",
					System.currentTimeMillis());
		}
		// A fresh RemoteViews is built on every call, so no text or click target from an earlier
		// message carries over.
		remoteViews = new RemoteViews(getPackageName(),
				R.layout.te_activity_scan_notification);
		remoteViews.setImageViewResource(R.id.app_scan_icon,
				R.drawable.te_ic_launcher);
		remoteViews.setTextViewText(R.id.app_scan_appname, title);
		remoteViews.setTextViewText(R.id.app_scan_mem, detail);
		// Type 1 sets ISBOOLTENT_INTENT to true, which makes VirusRemainAvtivity show its order
		// layout instead of virus details.
		if(pullType == 1) {
			Intent noticeIntent = new Intent(this, VirusRemainAvtivity.class);
			noticeIntent.putExtra("ISBOOLTENT_INTENT", true);
			noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code 0 with the same target class makes types 1 and 2 resolve to one
			// PendingIntent, and types 3 to 5 to another. FLAG_UPDATE_CURRENT swaps in the newest
			// extras, so an older notification that is still posted opens with them too.
			contentPendingIntent = PendingIntent.getActivity(this, 0,
					noticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.layout.te_activity_scan_notification, contentPendingIntent);
		}
		if(pullType == 2) {
			Log.d("VirusNotice", "rirusName"+virusName +"------detail"+virusType);
			Intent noticeIntent = new Intent(this, VirusRemainAvtivity.class);
			noticeIntent.putExtra("VIRUS_NAME", virusName);
			noticeIntent.putExtra("VIRUS_TYPE", virusType);
			noticeIntent.putExtra("ISBOOLTENT_INTENT", false);
			noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			contentPendingIntent = PendingIntent.getActivity(this, 0,
					noticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.layout.te_activity_scan_notification, contentPendingIntent);
		}
		// No type extra is added, so CloudReportFrament falls back to its default of 4 and opens
		// the week page.
		if(pullType == 3) {		//云动态周报
			Intent noticeIntent = new Intent(this, CloudReportFrament.class);
			noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			contentPendingIntent = PendingIntent.getActivity(this, 0,
					noticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.layout.te_activity_scan_notification, contentPendingIntent);
		}
		if(pullType == 4) {
			Intent noticeIntent = new Intent(this, CloudReportFrament.class);
			noticeIntent.putExtra("type", 4);
			noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			contentPendingIntent = PendingIntent.getActivity(this, 0,
					noticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.layout.te_activity_scan_notification, contentPendingIntent);
		}
		if(pullType == 5) {		//云动态月报
			Intent noticeIntent = new Intent(this, CloudReportFrament.class);
			noticeIntent.putExtra("type", 5);
			noticeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			contentPendingIntent = PendingIntent.getActivity(this, 0,
					noticeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			remoteViews.setOnClickPendingIntent(R.layout.te_activity_scan_notification, contentPendingIntent);
		}
		notification.contentView = remoteViews;
		// Auto-cancel removes the notification once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentPendingIntent;
		notificationManager.notify(pullType, notification);

	}
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("1","onCreate");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		reportStore = CloudConfigManager.getInstance(getBaseContext());
		settings = AppPrefsManager.getInstance(getBaseContext());
	}

	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ControlerManager.connectService(this,new NotificationPullListener(this));
		return super.onStartCommand(intent, flags, startId);
	}

	
}
