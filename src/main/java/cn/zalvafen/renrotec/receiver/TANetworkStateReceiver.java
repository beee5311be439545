/*
 * Tracks connectivity changes and records in static fields whether a network is up and what kind
 * it is. On a Wi-Fi connection with Wi-Fi updating enabled, it sends an ordered broadcast that
 * asks for a virus-database update. getNetworkType sorts the active connection into wifi, CMNET,
 * CMWAP or noneNet. This class only ever sets wifiUpdateSent to true, so unless other code resets
 * it, the broadcast goes out once per process however often Wi-Fi reconnects. Failures during
 * handling are logged and not rethrown.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.VirusConfig;

import renrotec.CloudService;
import renrotec.Logger;

public class TANetworkStateReceiver extends BroadcastReceiver {
    /**
     * Holds the type from the latest successful connection and is not cleared when the network
     * drops.
     */
    private static NetworkType netType;
    /**
     * Public and static, so every receiver instance in the process shares this value and other
     * code can read or change it.
     */
    public static boolean wifiUpdateSent = false;

    public  static NetworkType getNetworkType(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return NetworkType.noneNet;
        }
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI)
            return NetworkType.wifi;
        if (type == ConnectivityManager.TYPE_MOBILE) {
            // For mobile connections the extra info is normally the APN name. A null value becomes
            // "" so the lowercase comparison cannot throw: "CMNET" gives CMNET, while "3gwap" or
            // null gives CMWAP.
            String lowerCaseName = info.getExtraInfo() == null ? "" : info.getExtraInfo().toLowerCase();
            if (lowerCaseName.equals("cmnet")) {
                return NetworkType.CMNET;
            }
            // Any mobile connection whose lowercased extra info is not exactly "cmnet" is counted
            // as CMWAP.
            return NetworkType.CMWAP;
        }
        // Connected types other than Wi-Fi and mobile are also reported as noneNet.
        return NetworkType.noneNet;
    }

    private static BroadcastReceiver instance;
	private static Boolean isConnected = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
        try{
            // Keeps a static reference to the receiver object that handled the most recent
            // broadcast.
            instance = this;

            // The platform connectivity action and a custom action string take the same path, and
            // both are matched without regard to case.
            if(intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION) || intent.getAction().equalsIgnoreCase("ta.android.net.conn.CONNECTIVITY_CHANGE")){
                Logger.logInfo("TANetworkStateReceiver", "\u7f51\u7edc\u72b6\u6001\u6539\u53d8.");
                // 获取网络连接服务
                CloudService.getInstance(context);
                if( !CloudService.isNetworkAvailable(context) ){
                    Logger.logInfo("TANetworkStateReceiver", "\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5.");
                    isConnected = false;
                }else{
                    Logger.logInfo("TANetworkStateReceiver", "\u7f51\u7edc\u8fde\u63a5\u6210\u529f.");
                    netType = getNetworkType(context);
                    isConnected = true;

                    //if the newly connected network type is a WiFi, launch the upgrade of the database
                    VirusConfig config = ConfigManager.createVirusConfiguration(context);
                    // All three conditions must hold. On the first Wi-Fi connection with updating
                    // enabled the broadcast is sent; on a later Wi-Fi reconnect wifiUpdateSent is
                    // already true, so nothing is sent.
                    if(config.isWifiUpdateEnabled() && !wifiUpdateSent && netType == NetworkType.wifi){
                        // The flag is set before sending, so it stays set even if the send below
                        // throws.
                        wifiUpdateSent = true;
                        Logger.logDebug("netstate", "com.ydsjws.renrotec.util.netstate.TANetWorkUtil.netType.wifi");
                        Intent wifiUpdateVirusDBIntent = new Intent("wifi_update_virus_db_action");
                        // Delivered as an ordered broadcast, and the null argument means receivers
                        // need no permission.
                        context.sendOrderedBroadcast(wifiUpdateVirusDBIntent, null);
                    }
                }
            }
        }catch(Exception e){
            Logger.logInfo("TANetworkStateReceiver", "Network state handling failed: " + e);
        }
	}
}
