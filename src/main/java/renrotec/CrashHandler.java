/*
 * Replaces the default uncaught-exception handler after init and keeps the previous one. On a
 * crash it starts a LooperThread and gathers the app version and the Build fields. It writes these
 * with the stack trace to a timestamped file under crashDirectory, waits three seconds and kills
 * the process. init must run first, since the stored context is used to read package info.
 */
package renrotec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 捕获程序崩溃后未捕获异常，并执行收集错误信息，保存错误日志 
 * 保存路径为sd卡根目录/crash/，可通过{@link #crashDirectory} 获取路径
 * 
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    
    /**记录异常日志的文件夹路径*/
    public static final String crashDirectory=Environment.getExternalStorageDirectory().getPath()+"/crash/";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static CrashHandler instance = new CrashHandler();

    private Context context;

    /**
     * The handler in place before init, used only when handleException returns false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Kept across calls; put overwrites keys collected earlier.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    private DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {

        return instance;
    }

    /**
     * <p>
     * 处理异常
     * </p>
     * 
     * @param e
     * @return
     */
    private boolean handleException(Throwable e) {

        // Returns false only for a null throwable. Otherwise collection and saving run, and it
        // returns true whether or not the file was written.
        if (e == null) {
            return false;
        }

        new LooperThread(this).start();
        collectDeviceInfo(context);
        saveCrashLog(e);
        return true;
    }

    /**
     * 保存错误日志
     * 
     * @param e
     * @return 返回日志内容
     */
    private String saveCrashLog(Throwable e) {

        // The log holds one key=value line per collected entry, then the stack trace, then each
        // cause's trace in turn.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        sb.append(writer.toString());

        try {
            long timeStamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // The name joins the formatted local time and the millisecond timestamp, so two
            // crashes in the same second still get distinct names.
            String fileName = "crash-" + time + "-" + timeStamp + ".log";
            // Without mounted external storage nothing is written, but the text is still returned.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String path = crashDirectory;
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path
                        + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            // null is returned only when creating or writing the file throws.
            return sb.toString();
        } catch (Exception e2) {
            Log.e("CrashHandler", "an error occured while writing file...",
                    e2);
        }
        return null;
    }

    /**
     * 初始化
     * 
     * @param context
     *            上下文
     */
    public void init(Context context) {

        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 收集设备参数信息
     * 
     * @param context
     */
    public void collectDeviceInfo(Context context) {

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info",
                    e);
        }
        // Reads every static field of Build by reflection. A field whose value is null throws on
        // toString, and the catch skips it.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info",
                        e);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {

        // The default handler gets the crash only for a null throwable. Every other case,
        // including a null default handler, sleeps and then kills the process.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, e);
        } else {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                Log.e("CrashHandler", "error : ", e1);
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
