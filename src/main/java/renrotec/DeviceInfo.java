package renrotec;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 设备信息获取工具类
 *
 */
public class DeviceInfo {
    private TelephonyManager telephonyManager;
    public static DeviceInfo instance;
    private Context context;

    /**
     * 私有构造方法
     *
     * @param context 上下文
     */
    private DeviceInfo(final Context context) {
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        this.context = context;
    }

    /**
     * 获得单例的DeviceInfo
     *
     * @param context 上下文
     * @return 单例的DeviceInfo
     */
    public static DeviceInfo getInstance(final Context context) {
        // The first context passed is kept for the life of the process; later calls ignore their
        // argument.
        if (instance != null) {
            return instance;
        } else {
            instance = new DeviceInfo(context);
            return instance;
        }
    }

    /**
     * 得到系统总内存大小
     */
    public static long getTotalMemoryMb(Context context) {
        // Returns 0 if /proc/meminfo cannot be read.
        long totalKb = 0;
        BufferedReader reader;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            reader = new BufferedReader(fileReader, 8192);
            // The first line reads like "MemTotal:   3882124 kB"; field 1 is the size in kB.
            String kbText = reader.readLine().split("\\s+")[1];
            totalKb = Long.valueOf(kbText).intValue();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // kB to whole MB, e.g. 3882124 / 1024 = 3791.
        return totalKb / 1024;
    }

    /**
     * 获得系统相关信息
     */
    public static String getBuildInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("Product: " + Build.PRODUCT);
        sb.append(", CPU_ABI: ").append(Build.CPU_ABI);

        sb.append(", TAGS: " + Build.TAGS);

        sb.append(", VERSION_CODES.BASE: ").append(Build.VERSION_CODES.BASE);

        sb.append(", MODEL: " + Build.MODEL);

        sb.append(", SDK: " + Build.VERSION.SDK);

        sb.append(", VERSION.RELEASE: " + Build.VERSION.RELEASE);

        sb.append(", DEVICE: " + Build.DEVICE);

        sb.append(", DISPLAY: " + Build.DISPLAY);

        sb.append(", BRAND: " + Build.BRAND);

        sb.append(", BOARD: " + Build.BOARD);

        sb.append(", FINGERPRINT: " + Build.FINGERPRINT);

        sb.append(", ID: " + Build.ID);

        sb.append(", MANUFACTURER: " + Build.MANUFACTURER);

        sb.append(", USER: " + Build.USER);

        return sb.toString();
    }

    /**
     * 得到系统剩余内存大小
     */
    public static long getAvailableMemoryMb(Context context) {
        final ActivityManager activityManager = (ActivityManager)context
            .getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(outInfo);

        long size = 0;
        // availMem is in bytes; two divisions by 1024 give whole MB, e.g. 1610612736 becomes 1536.
        size = outInfo.availMem / 1024;
        size /= 1024;
        return size;
    }

    /**
     * 获得Android OS版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 读取IMSI
     */
    public static String getSimSubscriberId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission; the result can be null when no SIM is present.
        return telephonyManager.getSubscriberId();
    }

    /**
     * 读取getDeviceId()
     */
    public static String getDeviceId3(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context
            .getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission, like getSubscriberId.
        return telephonyManager.getDeviceId();
    }


    /**
     * 读取AppVersion
     */
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        pi = pm.getPackageInfo(context.getPackageName(), 0);
        // Replaces the "" default, and is null if the manifest declares no version name.
        versionName = pi.versionName;
        return versionName;

    }

    /**
     * 是否为小米的系统
     */
    public static boolean isMiui() {
        boolean isMIUI = false;
        BufferedReader reader = null;
        Process process;
        try {
            // getprop prints an empty line for an unset property, so any non-empty output means
            // the property exists.
            process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            if (!TextUtils.isEmpty(line)) {
                isMIUI = true;
            } else {
                isMIUI = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            isMIUI = false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.logErrorWithTag("1", "是否为小米系统:" + isMIUI);
        return isMIUI;
    }

    public static String getDeviceBrandInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("BRAND: " + Build.BRAND);

        sb.append(", DEVICE: " + Build.DEVICE);

        sb.append(", PRODUCT: " + Build.PRODUCT);

        return sb.toString();
    }

    /**
     * 获得SIM卡的IMSI
     *
     * @return 设备的IMSI
     */
    public String getSubscriberId() {
        // Uses the TelephonyManager of the context kept by getInstance.
        return telephonyManager.getSubscriberId();
    }

    /**
     * SIM卡是否可用
     *
     * @return 1 表示SIM卡已就绪，0 表示无卡或未就绪
     */
    public int getSimState() {
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
    }

    /**
     * 获得网络类型
     *
     * @return 网络类型
     */
    public int getNetworkType() {
        return telephonyManager.getNetworkType();
    }

    /**
     * 获得本机网络号码
     *
     * @return 本机网络号码
     */
    public String getLine1Number() {
        return telephonyManager.getLine1Number();
    }
}
