/*
 * Runs one sampling pass of daily mobile and Wi-Fi traffic on the service's Handler, then
 * reschedules itself every interval seconds. Daily totals persist in NetWorkPreferences. A pass
 * reads the device-wide TrafficStats counters, subtracts the raw reading kept from the previous
 * pass (the lastdev fields) and adds the difference to the stored daily total. Wi-Fi bytes are
 * taken as total minus mobile. It then zeroes daily totals on a day change and monthly ones on the
 * closing day, and reports a NetworkInfoEntity through the static callback when one is set.
 */
package mobile.security.service;

import android.net.TrafficStats;

import java.util.Date;

import mobile.security.network.NetworkInfoEntity;
import mobile.security.utils.HttpUtil;
import mobile.security.utils.Log;

class NetWorkMonitorRunnable implements Runnable {

    /**
     * Service whose package-private fields hold the counters, baselines and settings that this
     * runnable reads and writes across passes.
     */
    final NetWorkMonitorService monitor;

    NetWorkMonitorRunnable(NetWorkMonitorService monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        Log.d("NetWorkMonitorService", "runnable start "
                + NetWorkMonitorService.iNetworkChangeCallBack);
        // Day of month comes from the service's "dd" format, which onCreate sets, so the runnable
        // must not be posted before onCreate.
        monitor.date = new Date(System.currentTimeMillis());
        monitor.day = Integer.parseInt(monitor.dateFormat.format(monitor.date));
        // lastDay is the day of the stored adjust date, the previous pass's time; it must be read
        // before the next line overwrites that date.
        monitor.lastDay =
                Integer.parseInt(monitor.dateFormat.format(monitor.preferences
                        .getAdjustDate()));
        monitor.preferences.setAdjustDate(monitor.date.getTime());
        // First pass ever: daily totals are zeroed and the current device counters become
        // baselines. No callback fires and no entity is built on this pass.
        if (!monitor.preferences.getInitialize()) {
            monitor.preferences.setGprsUseForDay(0);
            monitor.preferences.setGprsUseForDayRx(0);
            monitor.preferences.setGprsUseForDayTx(0);
            monitor.preferences.setWifiUseForDay(0);
            monitor.preferences.setWifiUseForDayRx(0);
            monitor.preferences.setWifiUseForDayTx(0);
            // For example, total 5000 bytes and mobile 2000 give a Wi-Fi baseline of 3000.
            monitor.lastdevwifiRx =
                    TrafficStats.getTotalRxBytes()
                            - TrafficStats.getMobileRxBytes();
            monitor.lastdevwifiTx =
                    TrafficStats.getTotalTxBytes()
                            - TrafficStats.getMobileTxBytes();
            monitor.lastdevgprsRx = TrafficStats.getMobileRxBytes();
            monitor.lastdevgprsTx = TrafficStats.getMobileTxBytes();
            monitor.preferences.setInitialize(true);
        } else {
            // Daily totals so far, reloaded each pass; after a day reset they come back as zero.
            monitor.lastgprsRx = monitor.preferences.getGprsUseForDayRx();
            monitor.lastgprsTx = monitor.preferences.getGprsUseForDayTx();
            monitor.lastwifiRx = monitor.preferences.getWifiUseFOrDayRx();
            monitor.lastwifiTx = monitor.preferences.getWifiUseFOrDayTx();
            // When mobile is unavailable, the else branch keeps the stored totals and leaves the
            // mobile baselines untouched.
            if (HttpUtil.isMobileAvailiable(monitor.getApplicationContext())) {
                monitor.gprsTx = TrafficStats.getMobileTxBytes();// 发送的总流量
                monitor.gprsRx = TrafficStats.getMobileRxBytes();// 接收的总流量
                // True only on the first pass after the service's onCreate. Current readings
                // become the baseline and nothing is added, because bytes since the previous
                // process's baseline are unknown.
                if (monitor.needsBaseline) {
                    monitor.lastdevgprsTx = monitor.gprsTx;
                    monitor.lastdevgprsRx = monitor.gprsRx;
                    monitor.gprsTx = monitor.lastgprsTx;
                    monitor.gprsRx = monitor.lastgprsRx;
                } else if (monitor.gprsTx == 0) {// 有可能清理过
                    monitor.preferences.setGprsClean(true);
                    monitor.gprsTx = monitor.gprsTx + monitor.lastgprsTx;
                    monitor.gprsRx = monitor.gprsRx + monitor.lastgprsRx;
                    monitor.lastdevgprsRx = 0;
                    monitor.lastdevgprsTx = 0;
                } else {
                    Log.d("2", "gprsRx =" + monitor.gprsRx + " lastdevgprsRx="
                            + monitor.lastdevgprsRx + " lastgprsRx="
                            + monitor.lastgprsRx);
                    long dev = monitor.gprsRx;
                    long devT = monitor.gprsTx;
                    Log.d("2", "devRx =" + dev);
                    // For example, baseline 1000, reading 1500 and stored daily 200 give 1500 -
                    // 1000 + 200 = 700 bytes for today.
                    monitor.gprsRx =
                            monitor.gprsRx - monitor.lastdevgprsRx
                                    + monitor.lastgprsRx;
                    monitor.gprsTx =
                            monitor.gprsTx - monitor.lastdevgprsTx
                                    + monitor.lastgprsTx;
                    // The raw readings, saved before being replaced by the totals, become the
                    // baseline for the next pass's difference.
                    monitor.lastdevgprsRx = dev;
                    monitor.lastdevgprsTx = devT;
                    Log.d("2", "lastdevgprsRx =" + monitor.lastdevgprsRx
                            + "gprsRx=" + monitor.gprsRx);
                }
                // The stored day total is Rx plus Tx.
                monitor.preferences.setGprsUseForDayRx(monitor.gprsRx);
                monitor.preferences.setGprsUseForDayTx(monitor.gprsTx);
                monitor.preferences.setGprsUseForDay(monitor.gprsRx
                        + monitor.gprsTx);
            } else {
                monitor.gprsTx = monitor.preferences.getGprsUseForDayTx();
                monitor.gprsRx = monitor.preferences.getGprsUseForDayRx();
            }
            if (HttpUtil.isWifiAvailiable(monitor.getApplicationContext())) {
                monitor.wifiTx =
                        TrafficStats.getTotalTxBytes()
                                - TrafficStats.getMobileTxBytes();// 通过Wifi发送的总流量
                monitor.wifiRx =
                        TrafficStats.getTotalRxBytes()
                                - TrafficStats.getMobileRxBytes();
                // Same baseline rule as the mobile branch, applied to the derived Wi-Fi counters.
                if (monitor.needsBaseline) {
                    monitor.lastdevwifiTx = monitor.wifiTx;
                    monitor.lastdevwifiRx = monitor.wifiRx;
                    monitor.wifiTx = monitor.lastwifiTx;
                    monitor.wifiRx = monitor.lastwifiRx;
                } else if (monitor.wifiTx == 0) {
                    monitor.wifiTx = monitor.wifiTx + monitor.lastwifiTx;
                    monitor.wifiRx = monitor.wifiRx + monitor.lastwifiRx;
                    monitor.lastdevwifiRx = 0;
                    monitor.lastdevwifiTx = 0;
                } else {
                    long dev = monitor.wifiRx;
                    long devT = monitor.wifiTx;
                    Log.d("NetWorkMonitorService", "wifiRx=" + monitor.wifiRx
                            + " lastdevwifiRx=" + monitor.lastdevwifiRx
                            + " lastwifiRx=" + monitor.lastwifiRx);
                    // Same difference formula as mobile, with Wi-Fi baselines.
                    monitor.wifiRx =
                            monitor.wifiRx - monitor.lastdevwifiRx
                                    + monitor.lastwifiRx;
                    monitor.wifiTx =
                            monitor.wifiTx - monitor.lastdevwifiTx
                                    + monitor.lastwifiTx;
                    monitor.lastdevwifiRx = dev;
                    monitor.lastdevwifiTx = devT;
                }

                monitor.preferences.setWifiUseForDayRx(monitor.wifiRx);
                monitor.preferences.setWifiUseForDayTx(monitor.wifiTx);
                monitor.preferences.setWifiUseForDay(monitor.wifiRx
                        + monitor.wifiTx);
            } else {
                monitor.wifiRx = monitor.preferences.getWifiUseFOrDayRx();
                monitor.wifiTx = monitor.preferences.getWifiUseFOrDayTx();
            }
            // The callback fires before the daily totals are zeroed in preferences. The in-memory
            // values still hold the old totals and are reported below; the zeros take effect when
            // the next pass reloads them.
            if (monitor.day != monitor.lastDay) {
                if (NetWorkMonitorService.iNetworkChangeCallBack != null) {
                    NetWorkMonitorService.iNetworkChangeCallBack.onDayChanged();
                }

                // 按月保存
                monitor.preferences.setWifiForMonth(monitor.preferences
                        .getWifiForMonth());
                monitor.preferences.setGprsForMonth(monitor.preferences
                        .getGprsForMonth());
                monitor.preferences.setGprsUseForDay(0);
                monitor.preferences.setGprsUseForDayTx(0);
                monitor.preferences.setGprsUseForDayRx(0);
                monitor.preferences.setWifiUseForDay(0);
                monitor.preferences.setWifiUseForDayRx(0);
                monitor.preferences.setWifiUseForDayTx(0);
            }
            // Matches only on the first sample of the closing day. Monthly and daily totals are
            // zeroed once.
            if (monitor.day == monitor.closingDayForMonth && monitor.day != monitor.lastDay) {
                // On a new day that is also the closing day, both blocks run, so onDayChanged
                // precedes onClosingDateReached. For example, closingDayForMonth 1, lastDay 31 and
                // day 1.
                if (NetWorkMonitorService.iNetworkChangeCallBack != null) {
                    NetWorkMonitorService.iNetworkChangeCallBack
                            .onClosingDateReached();
                }
                monitor.preferences.setWifiForMonth(0);
                monitor.preferences.setGprsForMonth(0);
                monitor.preferences.setGprsUseForDay(0);
                monitor.preferences.setGprsUseForDayTx(0);
                monitor.preferences.setGprsUseForDayRx(0);
                monitor.preferences.setWifiUseForDay(0);
                monitor.preferences.setWifiUseForDayRx(0);
                monitor.preferences.setWifiUseForDayTx(0);
            }

            // Argument order is mobile total, mobile Rx, mobile Tx, Wi-Fi total, Wi-Fi Rx, Wi-Fi
            // Tx.
            monitor.networkEntity =
                    new NetworkInfoEntity(monitor.gprsRx + monitor.gprsTx,
                            monitor.gprsRx, monitor.gprsTx, monitor.wifiRx
                                    + monitor.wifiTx, monitor.wifiRx,
                            monitor.wifiTx);
            if (NetWorkMonitorService.iNetworkChangeCallBack != null) {
                NetWorkMonitorService.iNetworkChangeCallBack
                        .onNormalChanged(monitor.networkEntity);
            }
        }
        // Cleared whichever branch ran, so the baseline rule applies once per service creation.
        monitor.needsBaseline = false;
        // Removing before posting leaves a single pending pass even if onStart queued another.
        // interval is in seconds, so 30 becomes 30000 ms.
        monitor.handler.removeCallbacks(monitor.runnable);
        monitor.handler.postDelayed(monitor.runnable, monitor.interval * 1000);
    }
}
