/*
 * Adds up per-app network traffic for every uid that holds the INTERNET permission, across
 * connectivity changes and shutdown. For each uid, TrafficRecordStore keeps two "tx/rx" strings:
 * an accumulated total and a snapshot of the counters taken when counting began. On a connectivity
 * change, if the previous type in SecurityApplication.mLastActiveType was active, the bytes since
 * the snapshot are added to the total and a new snapshot is taken; otherwise only a snapshot is
 * taken. On shutdown, usage on a live connection is added to the total and the snapshots are
 * removed; with no connection the snapshots are cleared.
 */
package cn.zalvafen.renrotec.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.zalvafen.renrotec.SecurityApplication;

import java.io.IOException;
import java.util.List;

import renrotec.NetworkTypeUtils;
import renrotec.PackagePermissionUtil;
import renrotec.TrafficRecordStore;
import renrotec.TrafficStatsHelper;

/**
 * 流量统计所注册的广播接收器
 * 负责监听关机广播、网络连接改变广播
 */
public class TrafficBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) return;
        String action = intent.getAction();
        final TrafficRecordStore trafficRecordStore = TrafficRecordStore.getInstance(context);

        //处理关机广播事件
        if (action != null && Intent.ACTION_SHUTDOWN.equals(action)) {
            //如果当前连接着网络
            if (NetworkTypeUtils.isConnected(context)) {
                // The uid list is computed again on each event, so apps installed since the last
                // event are included.
                List<Integer> uids = PackagePermissionUtil.getUidsByPermission(context, Manifest.permission.INTERNET);
                for (Integer uid : uids) {
                    try {
                        // 取其从开机到关机之间的流量
                        long tx = TrafficStatsHelper.getTxBytes(uid);
                        long rx = TrafficStatsHelper.getRxBytes(uid);
                        // 取其从开机到上一次连接变化之间的流量
                        String lastRecord = trafficRecordStore.getLastRecord(uid.intValue());
                        // Both stored values are "tx/rx" strings, so index 0 is sent bytes and
                        // index 1 is received bytes.
                        String[] strLastRecord = lastRecord.split("/");
                        // 得到从开机到上一次收发流量数据之间的流量即，上一次连接变化之前的收发流量
                        String record = trafficRecordStore.getTraffic(uid);
                        String[] strRecord = record.split("/");
                        // 流量差：当前流量 + 以前 - 上一次连接变化之前的流量
                        trafficRecordStore.saveTraffic(uid.intValue(),
                                tx + Long.parseLong(strRecord[0])
                                        - Long.parseLong(strLastRecord[0]),
                                rx + Long.parseLong(strRecord[1])
                                        - Long.parseLong(strLastRecord[1]));
                        // 重置数据
                        trafficRecordStore.removeLastRecord(uid.intValue());
                    } catch (IOException e) {
                        // A failure for one uid is printed and the loop moves on to the next uid.
                        e.printStackTrace();
                    }
                }
            } else {
                // With no live connection, no delta is added and every snapshot is simply
                // discarded.
                trafficRecordStore.clearLastRecords();
            }
        }
        //处理网络连接改变广播事件
        else if (action != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            List<Integer> uids = PackagePermissionUtil.getUidsByPermission(context, Manifest.permission.INTERNET);
            int curConnType = NetworkTypeUtils.getActiveNetworkType(context);
            // The branch depends on the type before this change, not on curConnType. For example,
            // going from Wi-Fi to no network still adds the bytes used during the Wi-Fi session.
            if (NetworkTypeUtils.isActiveType(SecurityApplication.mLastActiveType)) {
                for (Integer uid : uids) {
                    try {
                        long tx = TrafficStatsHelper.getTxBytes(uid);
                        long rx = TrafficStatsHelper.getRxBytes(uid);
                        String lastRecord = trafficRecordStore.getLastRecord(uid.intValue());
                        String[] strLastRecord = lastRecord.split("/");
                        String record = trafficRecordStore.getTraffic(uid);
                        String[] strRecord = record.split("/");
                        trafficRecordStore.saveTraffic(uid.intValue(),
                                Long.parseLong(strRecord[0]) + tx - Long.parseLong(strLastRecord[0]),
                                Long.parseLong(strRecord[1]) + rx - Long.parseLong(strLastRecord[1]));
                        // 如果连接变化前，连接着网络，则保存网络哪次连接改变时的收发流量
                        trafficRecordStore.saveLastRecord(uid.intValue(), tx, rx);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                for (Integer uid : uids) {
                    try {
                        long tx = TrafficStatsHelper.getTxBytes(uid);
                        long rx = TrafficStatsHelper.getRxBytes(uid);
                        // 如果连接变化前，没有连接网络，则从连接变化开始就记录收发的流量，因此没有lastRecord
                        trafficRecordStore.saveLastRecord(uid.intValue(), tx, rx);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // This update comes after the loops, so the branch above used the previous type, and
            // the next event will see this one.
            SecurityApplication.mLastActiveType = curConnType;
        }
    }

}
