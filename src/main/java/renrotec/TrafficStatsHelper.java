package renrotec;

import android.net.TrafficStats;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取指定 uid 的收发流量：存在 /proc/uid_stat 目录且 SDK >= 18 时读取其中的
 * tcp_rcv / tcp_snd 文件，否则使用 TrafficStats。
 */
public class TrafficStatsHelper {

    /**
     * The existence of this directory is checked on every call, not cached.
     */
    private static final File PROC_UID_STAT = new File("/proc/uid_stat");

    /**
     * The proc file is read only when the directory exists and SDK is 18 or higher. In every other
     * case TrafficStats supplies the value.
     */
    public static long getRxBytes(int uid) throws IOException {
        if (PROC_UID_STAT.exists() && PROC_UID_STAT.isDirectory()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return TrafficStats.getUidRxBytes(uid);
            } else {
                // Counter type 1 selects tcp_rcv.
                return readUidCounter(1, uid);
            }
        }
        else {
            return TrafficStats.getUidRxBytes(uid);
        }
    }
    public static long getTxBytes(int uid) throws IOException {
        if (PROC_UID_STAT.exists() && PROC_UID_STAT.isDirectory()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return TrafficStats.getUidTxBytes(uid);
            } else {
                // Counter type 2 selects tcp_snd.
                return readUidCounter(2, uid);
            }
        }
        else {
            return TrafficStats.getUidTxBytes(uid);
        }
    }

    // counterType: 1 为接收，2 为发送
    private static long readUidCounter(int counterType, int uid) throws IOException {
        long result = 0;
        File uidFileDir = new File("/proc/uid_stat/" + uid);

        if (!uidFileDir.exists())
            return result;

        File uidCounterFile = null;
        switch (counterType) {
            case 1:
                uidCounterFile = new File(uidFileDir, "tcp_rcv");
                break;

            case 2:
                uidCounterFile = new File(uidFileDir, "tcp_snd");

            default:
                break;
        }
        String readResult = null;
        if (null != uidCounterFile && uidCounterFile.exists()) {
            readResult = readFileDigits(uidCounterFile);
        }
        if (!TextUtils.isEmpty(readResult)) {
            result = Long.parseLong(readResult);
        }
        return result;
    }


    private static String readFileDigits(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[20];
        for (;;) {
            int len = inputStream.read(buffer);
            if (len == -1) {
                break;
            }
            baos.write(buffer, 0, len);
        }
        byte[] bytes = baos.toByteArray();
        inputStream.close();
        baos.close();
        // Every non-digit is stripped, so "1234\n" becomes "1234". Signs and separators go too,
        // which joins any separate numbers into one.
        return keepOnlyDigits(new String(bytes));
    }

    private static String keepOnlyDigits(String s) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("");
    }
}
