package cn.zalvafen.renrotec.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.module.virus.VirusEntryManager;
import cn.zalvafen.renrotec.ui.virus.AppInfoLoader;
import cn.zalvafen.renrotec.ui.virus.DialogActivity;
import cn.zalvafen.renrotec.ui.virus.PyActivity;
import cn.zalvafen.renrotec.ui.virus.ScannedAppInfo;

import renrotec.FileMd5;
import renrotec.HashEncoder;
import renrotec.Logger;
import renrotec.VirusDatabase;

/**
 * The service handles one package intent per start and then stops itself.
 */
public class PackageService extends Service {
	private PackageManager packageManager;
	/*
	 * when a new application is installed, service will be intent a candidate
	 * for scan this is the package name for new application
	 */
	private String packageName;
	/*
	 * this is the application object saved
	 */
	private ApplicationInfo appInfo;
	/*
	 * this is the application name about installed application
	 */
	private String appName;

	private NotificationManager notificationManager;
	
	private VirusDatabase virusDatabase;
	
	private String notificationTitle ;
	
	private String notificationContent ;

	// hook for recording a detected virus application; does nothing
	public void recordVirus(String appname ,String packagename) {
	}


	private SharedPreferences prefs=null;
	VirusConfig virusConfig;
	private String[] requestedPermissions;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return -1;
		}
		int softwareType;
		virusConfig = ConfigManager.createVirusConfiguration(this);
		this.virusDatabase = new VirusDatabase(this);
		this.packageName = "";
		if (intent != null) {
			packageName = intent.getStringExtra("packageName");
			// A missing "flag" extra defaults to true and is treated as an install.
			Boolean install = intent.getBooleanExtra("flag", true);
			// This strips the data-string prefix, so "package:a.b" becomes "a.b".
			packageName = packageName.replaceAll("package:", "");
			notificationManager = 
					(NotificationManager) getSystemService(NOTIFICATION_SERVICE);					
			
			VirusEntryManager manager = 
					VirusEntryManager.getInstance(this.getApplicationContext());
			/*
			 * when new app is installed set the flag as true otherwise , it
			 * means that one of the software are removed.
			 */
			this.packageManager = this.getApplicationContext().getPackageManager();
			try {
				if (install) {
					Logger.logErrorWithTag("1", "软件安装");
					// If the package is already gone this throws NameNotFoundException. The catch
					// at the end then skips recording and notifying.
					appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
					appName = packageManager.getApplicationLabel(appInfo)
							.toString();
					
					// The hash is taken over the APK file at sourceDir.
					String md5 =HashEncoder.digestString(FileMd5.fileMd5(appInfo.sourceDir));
					try {
						if(null == virusDatabase)
							virusDatabase =new VirusDatabase(this);
						 softwareType = virusDatabase.checkSoftwareVirus(md5, packageName);
						 Logger.logErrorWithTag("1", "PackageService---"+softwareType);
						
					}catch(NullPointerException ex){
						Logger.logErrorWithTag("1", "e:"+ex.toString());
						ex.printStackTrace();
						softwareType = 0;
					}
				
					// The entry is stored whatever the monitor setting is. Only alerting depends
					// on isMonitorEnabled.
					manager.addEntry(packageName, md5, appName,softwareType,0);
					if(virusConfig.isMonitorEnabled()) {
					// Type 3 opens a dialog instead of a notification. FLAG_ACTIVITY_NEW_TASK is
					// required to start an activity from a service.
					if(softwareType==3) {	
						Logger.logErrorWithTag("1", "软件检测为病毒");
						prefs = getSharedPreferences("virusmode",MODE_PRIVATE);
						prefs.edit().putString("packagename", packageName).commit();
						prefs.edit().putString("appname", appName).commit();
						recordVirus(appName,packageName);
								Intent dialogIntent = new Intent(PackageService.this, DialogActivity.class);
								Logger.logErrorWithTag("1", "跳转对话框");
								dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								dialogIntent.putExtra("packagename", packageName);
								dialogIntent.putExtra("appname", appName);
								dialogIntent.putExtra("virusfalg", 1);
								startActivity(dialogIntent);
						
					} else {
						Logger.logErrorWithTag("1", "软件检测为正常软件");
						ScannedAppInfo info = AppInfoLoader.getAppInfo(this,packageName);
						// flagnum counts call, location and SMS permissions, so it ranges from 0
						// to 3.
						int flagnum=0;
						if(info.hasCallPermission){
							flagnum++;
						}
						if(info.hasLocationPermission){
							flagnum++;
						}
						if(info.hasSmsPermission){
							flagnum++;
						}
						Log.d("yangli", "通知栏标识meidao2"+softwareType);
						// Notification 1223 is cancelled first and reposted below, so only the
						// latest install is shown.
						notificationManager.cancel(1223);
						
						prefs = getSharedPreferences("normalmode",MODE_PRIVATE);
	    				prefs.edit().putString("packagename", packageName).commit();
	    				prefs.edit().putString("appname", appName).commit();
	    				
	    				prefs.edit().putInt("num", flagnum).commit();
	    				
						requestedPermissions = getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
						
						notificationTitle = getString(R.string.vrius_notion);
						
						if(flagnum>0){
							notificationContent = getString(R.string.notion_content,appName, flagnum);
						}else{
							notificationContent = getString(R.string.notion_content1,appName);
						}
						
						Notification notify = new Notification(R.drawable.te_logook,notificationTitle,
								System.currentTimeMillis());
						RemoteViews view = new RemoteViews(this.getPackageName(),
								R.layout.te_activity_scan_notification);
						view.setImageViewResource(R.id.app_scan_icon,
								R.drawable.te_logook);
						view.setTextViewText(R.id.app_scan_appname, notificationTitle);
						view.setTextViewText(R.id.app_scan_mem, notificationContent);
					// Types 0 and 1 switch to the small icon, and type 2 also rewrites the icon
					// in the view. Other values keep the notification built above. The chosen
					// message is written into the view after the switch.
					switch(softwareType){
						case 0:
							notificationContent = getString(R.string.white, appName);
							notify = new Notification(R.drawable.te_logooksmall,notificationTitle,
									System.currentTimeMillis());
							break;
						case 1:
							if(info.permissionCount>0){
								notificationContent = getString(R.string.notion_content,appName, info.permissionCount);
							}else{
								notificationContent = getString(R.string.notion_content1,appName);
							}
							notify = new Notification(R.drawable.te_logooksmall,notificationTitle,
									System.currentTimeMillis());
							break;
						case 2:
							notificationContent = getString(R.string.impostor, appName);
							notify = new Notification(R.drawable.te_isvirus, getString(R.string.vrius_notion)
    								, System.currentTimeMillis());
							view.setImageViewResource(R.id.app_scan_icon, R.drawable.te_ic_find_ico);
							view.setTextViewText(R.id.app_scan_mem, notificationContent);
							break;
						default:
							break;
    				}		
						view.setTextViewText(R.id.app_scan_mem, notificationContent);
						notify.contentView = view;
						notify.flags |= Notification.FLAG_AUTO_CANCEL;
						PendingIntent pIntent=null;
						Intent intent2;
						// PyActivity is only targeted when permissionCount is positive. Otherwise
						// the PendingIntent wraps an empty intent that names no activity.
						if(info.permissionCount>0){
							 intent2 = new Intent(getApplicationContext(),PyActivity.class);
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							prefs = getSharedPreferences("normalmode", MODE_PRIVATE);
							String appname=prefs.getString("appname",appName);
							String packagename=prefs.getString("packagename",packageName);
							intent2.putExtra("appname", appname);
							intent2.putExtra("packagename", packagename);
							intent2.putExtra("flagnum", flagnum);
							 pIntent = PendingIntent.getActivity(this, 0,
									intent2, 0);
						}else{
							 intent2 =new Intent();
							 pIntent = PendingIntent.getActivity(this, 0,
										intent2, 0);
						}
						notify.contentIntent = pIntent;
						notificationManager.notify(1223, notify);
					  }
				}
				} else {
					// After the package uninstalled successfully
					manager.deleteApp(packageName);
					// Uninstall clears both notification ids, 1222 and 1223.
					notificationManager.cancel(1222);
					notificationManager.cancel(1223);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
		}
		// The service stops after every intent, whatever the outcome.
		stopSelf();
		
		return super.onStartCommand(intent, flags, startId);
	}

}
