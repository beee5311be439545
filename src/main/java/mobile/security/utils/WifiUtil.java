/*
 * Reads Wi-Fi state through the application context from SECApplication, so callers pass no
 * Context.
 */
package mobile.security.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import mobile.security.common.SECApplication;

public class WifiUtil {

    /**
     * Returns the SSID of the current connection, or an empty string if the Wi-Fi manager or the
     * connection info is null.
     */
    public static String getSSID() {

        WifiManager wifiManager = (WifiManager) SECApplication.getApplicaionContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo wifiInfo = null;

        if (wifiManager != null) {

            wifiInfo = wifiManager.getConnectionInfo();
            if(wifiInfo != null){
                return wifiInfo.getSSID();
            }


        }
        return "";
    }


    public static  boolean isWifiNetwork(){
        ConnectivityManager manager = (ConnectivityManager) SECApplication.getApplicaionContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when the active network is Wi-Fi; no active network, or mobile data, gives
        // false.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
