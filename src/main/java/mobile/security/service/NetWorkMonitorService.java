/*
 * Background service that samples traffic by posting NetWorkMonitorRunnable on a Handler created
 * in onCreate, which then reschedules itself. onCreate loads configuration and preferences, marks
 * the next pass to take a fresh baseline, applies the configured closing day, monthly total and
 * interval, and registers itself with NetWorkManager for later config changes. onStart posts the
 * runnable. onDestroy cancels it and hands the static callback to NetWorkManager. onBind returns
 * null, so the service cannot be bound.
 */
package mobile.security.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;

import mguard.Configuration;

import mobile.security.network.INetWorkMonitor;
import mobile.security.network.INetworkChangeCallBack;
import mobile.security.network.NetWorkManager;
import mobile.security.network.NetWorkPreferences;
import mobile.security.network.NetworkInfoEntity;
import mobile.security.utils.Log;

public class NetWorkMonitorService extends Service implements INetWorkMonitor {

    private static final String TAG = "NetWorkMonitorService";
    NetWorkPreferences preferences = null;
    Handler handler = null;
    private Configuration.NetWorkConfiguration netWorkConfiguration = null;

    /**
     * Static, so a listener can be set before the service exists; the runnable checks it for null
     * before each use.
     */
    static INetworkChangeCallBack iNetworkChangeCallBack;
    NetworkInfoEntity networkEntity;
    SimpleDateFormat dateFormat;
    Date date;
    int day;
    long gprsRx = 0;
    long gprsTx = 0;
    long wifiRx = 0;
    long wifiTx = 0;
    long lastdevgprsRx = 0;
    long lastdevgprsTx = 0;
    long lastdevwifiRx = 0;
    long lastdevwifiTx = 0;
    long lastgprsRx = 0;
    long lastgprsTx = 0;
    long lastwifiRx = 0;
    long lastwifiTx = 0;
    int lastDay;
    int closingDayForMonth = 1;
    private long totalForMonth = 0;// 套餐
    int interval = 30;// unit is seconds
    boolean needsBaseline = false;
    Runnable runnable = new NetWorkMonitorRunnable(this);

    public static void setINetworkChangeCallBack(
            INetworkChangeCallBack iNetworkChangeCallBack) {
        NetWorkMonitorService.iNetworkChangeCallBack = iNetworkChangeCallBack;
    }

    /**
     * Copies settings into the fields the runnable reads, so a new interval applies from the next
     * reschedule.
     */
    @Override
    public void notifyConfigChange() {
        closingDayForMonth = netWorkConfiguration.getClosingDayForMonth();
        totalForMonth = netWorkConfiguration.getTotalForMonth();
        interval = netWorkConfiguration.getIntreval();
        Log.d(TAG, "closingDayForMonth=" + closingDayForMonth
                + " totalForMonth=" + totalForMonth + " interval=" + interval);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        if (netWorkConfiguration == null) {
            netWorkConfiguration = Configuration.creatNetWorkConfiguration(this);
        }
        if (preferences == null) {
            preferences = NetWorkPreferences.getInstance(this);
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Formats only day of month, so the runnable compares days within a month.
        dateFormat = new SimpleDateFormat("dd");
        needsBaseline = true;
        notifyConfigChange();
        NetWorkManager.setNotifyConfigChange(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Cancels pending passes before handing the callback to NetWorkManager and calling its
        // startMonitor.
        handler.removeCallbacks(runnable);

        NetWorkManager netWorkManager =
                NetWorkManager.getInstanse(this);
        netWorkManager.addMonitor(iNetworkChangeCallBack);
        netWorkManager.startMonitor();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // Each start posts an immediate pass; the runnable's removeCallbacks keeps just one chain
        // pending afterwards.
        handler.post(runnable);
        super.onStart(intent, startId);
    }

}
