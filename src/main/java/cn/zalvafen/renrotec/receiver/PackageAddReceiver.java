/*
 * Turns package added and removed broadcasts into PackageService starts. The "flag" extra is true
 * for an add and false for a removal, and "packageName" carries the intent's data string. A
 * removal also sends two broadcasts carrying the same package data. Events for this application's
 * own package are dropped first, and any exception is caught and printed.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.service.PackageService;

import renrotec.Logger;

/**
 * 包安装广播接收者
 */
public class PackageAddReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
	        //收到广播，启动服务
	        String packageName = intent.getDataString();
	        Logger.logErrorWithTag("1", "PackageAddReceiver" + packageName);
	        // Package broadcasts carry data of the form "package:<name>", so removing the prefix
	        // gives the bare name to compare with this app's own package.
	        if (packageName.replaceAll("package:", "").equals("cn.zalvafen.renrotec")) {
	        	return;
	        }
            // Actions other than added or removed fall through these branches and have no effect.
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String packageNameAdd = intent.getDataString();
                Intent serviceIntent = new Intent(context, PackageService.class);
                serviceIntent.putExtra("flag", true);
                // The value passed here still has the "package:" prefix, because only the
                // self-check above removes it.
                serviceIntent.putExtra("packageName", packageNameAdd);
                context.startService(serviceIntent);
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String packageNameRemoved = intent.getDataString();
                Intent serviceIntent = new Intent(context, PackageService.class);
                serviceIntent.putExtra("flag", false);
                serviceIntent.putExtra("packageName", packageNameRemoved);
                context.startService(serviceIntent);
                
                //发送包更新广播
                Intent updateLocalApp = new Intent("cn.zalvafen.renrotec.PACKAGE_UPDATE");
                updateLocalApp.putExtra("packageName", packageNameRemoved);
                context.sendBroadcast(updateLocalApp);

                // This second broadcast uses a different action name but carries the same package
                // data as the one above.
                Intent authBroadcast = new Intent("com.chinaunicom.peotec");
                authBroadcast.putExtra("packageName", packageNameRemoved);
                context.sendBroadcast(authBroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
