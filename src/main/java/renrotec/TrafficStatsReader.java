package renrotec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrafficStatsReader {
    /**
     * Per-uid counters in procfs. When the directory is absent, the TrafficStats API is used
     * instead.
     */
    private static final File UID_STAT_DIR = new File("/proc/uid_stat");
    private Context context;

    public TrafficStatsReader(Context ctx) {
        this.context = ctx;
    }

    /**
     * From JELLY_BEAN_MR2 on, if /proc/uid_stat exists, tcp_rcv is read directly instead of
     * TrafficStats.
     */
    public static long getUidRxBytes(int uid) throws IOException {
        if (UID_STAT_DIR.exists() && UID_STAT_DIR.isDirectory()) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? TrafficStats.getUidRxBytes(uid) : readTrafficBytes(1, uid);
        } else {
            return TrafficStats.getUidRxBytes(uid);
        }

    }

    /**
     * requiredFlag 1 reads tcp_rcv and 2 reads tcp_snd. Any other flag, a missing uid directory, a
     * missing file or a file with no digits gives 0.
     */
    private static long readTrafficBytes(int requiredFlag, int uid) throws IOException {
        long value = 0L;
        File myUidStatDir = new File("/proc/uid_stat/" + uid);
        if (!myUidStatDir.exists()) {
            return 0L;
        }
        File requiredFile = null;
        switch (requiredFlag) {
            case 1:
                requiredFile = new File(myUidStatDir, "tcp_rcv");
                break;
            case 2:
                requiredFile = new File(myUidStatDir, "tcp_snd");
                break;
        }
        String trafficRegStr = null;
        if (requiredFile != null && requiredFile.exists()) {
            trafficRegStr = readFileDigits(requiredFile);
        }
        if (!TextUtils.isEmpty(trafficRegStr)) {
            // Non-digits were already stripped, so "1234\n" parses as 1234. A value above
            // Long.MAX_VALUE throws NumberFormatException.
            value = Long.parseLong(trafficRegStr);
        }
        return value;
    }

    //读取文件返回读取到的所有数字字符串
    private static String readFileDigits(File file) throws IOException {
        InputStream fi = new FileInputStream(file);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[20];
        int len;
        while (true) {
            len = fi.read(buf);
            if (len == -1) {
                break;
            }
            baos.write(buf, 0, len);
        }

        byte[] retByte = baos.toByteArray();
        fi.close();
        baos.close();
        return stripNonDigits(new String(retByte));
    }

    //剔除非数字字符
    private static String stripNonDigits(String input) {
        // Removes every non-digit character, including a minus sign, so the result is never
        // negative.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(input);
        return m.replaceAll("");
    }

    public static long getUidTxBytes(int uid) throws IOException {
        if (UID_STAT_DIR.exists() && UID_STAT_DIR.isDirectory()) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 ? TrafficStats.getUidTxBytes(uid) : readTrafficBytes(2, uid);
        } else {
            return TrafficStats.getUidTxBytes(uid);
        }
    }

    /**
     * Takes a snapshot of every installed package. Current rx and tx totals go into clearedCount
     * and skippedCount as baselines, while scanCount and virusCount start at 0 and accumulate
     * usage in updateTrafficList.
     */
    public List<ScanRecord> getTrafficList() {
        List<ScanRecord> logs = new ArrayList<ScanRecord>();
        long startTime = System.currentTimeMillis();
        for (PackageInfo pkgInfo : context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_UNINSTALLED_PACKAGES)) {
            ScanRecord log = new ScanRecord();
            // The package name is stored in label, and updateTrafficList looks the app up by it.
            log.label = pkgInfo.applicationInfo.packageName;
            log.startTime = startTime;

            int uid = pkgInfo.applicationInfo.uid;
            long rx = 0;
            long tx = 0;
            try {
                rx = TrafficStatsReader.getUidRxBytes(uid);
                tx = TrafficStatsReader.getUidTxBytes(uid);
            } catch (IOException e) {
                e.printStackTrace();
            }

            log.scanCount = 0;
            log.virusCount = 0;
            log.clearedCount = rx;
            log.skippedCount = tx;
            logs.add(log);
        }
        return logs;
    }

    //更新记录
    public List<ScanRecord> updateTrafficList(List<ScanRecord> traffics, boolean tag) {
        PackageManager pm = context.getPackageManager();
        long endTime = System.currentTimeMillis();
        for (ScanRecord log : traffics) {
            ApplicationInfo appInfo;
            try {
                appInfo = pm.getApplicationInfo(log.label, 0);
                int uid = appInfo.uid;
                long rx = 0;
                long tx = 0;

                Log.d("TrafficReader", "x,y  " + rx + "《-----》 " + tx);

                try {
                    Log.d("TrafficReader", "我进来了！！！！ ");
                    rx = TrafficStatsReader.getUidRxBytes(uid);
                    tx = TrafficStatsReader.getUidTxBytes(uid);
                } catch (IOException e) {
                    Log.d("TrafficReader", "catch..........");
                    e.printStackTrace();
                }
                Log.d("TrafficReader", "在外面。。。。.");
                if (tag) {
                    // Adds growth since the last baseline. With rx 1500, baseline 1000 and
                    // scanCount 200 the result is 700. A counter reset makes the delta negative,
                    // so the old total is kept.
                    long sc = rx - log.clearedCount + log.scanCount;
                    if (sc > log.scanCount) {
                        log.scanCount = sc;
                    }
                    long vc = tx - log.skippedCount + log.virusCount;
                    if (vc > log.virusCount) {
                        log.virusCount = vc;
                    }
                }
                // Baselines move forward even when tag is false, so traffic in that interval is
                // never counted later.
                log.clearedCount = rx;
                log.skippedCount = tx;
                log.endTime = endTime;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return traffics;
    }
}
