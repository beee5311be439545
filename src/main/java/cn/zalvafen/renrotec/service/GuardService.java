package cn.zalvafen.renrotec.service;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cn.zalvafen.renrotec.NotificationServiceHelper;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;
import cn.zalvafen.renrotec.module.common.VirusConfig;
import cn.zalvafen.renrotec.module.pandora.sms.SmsReceiver;
import cn.zalvafen.renrotec.receiver.ApkDownloadCompleteReceiver;
import cn.zalvafen.renrotec.receiver.PackageAddReceiver;
import cn.zalvafen.renrotec.receiver.TANetworkStateReceiver;
import cn.zalvafen.renrotec.sdk.service.NofificationPullService;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import renrotec.AlarmScheduler;
import renrotec.CellLocationListener;
import renrotec.CopyDataFilesTask;
import renrotec.KeywordLoader;
import renrotec.Logger;
import renrotec.ResultCallback;

/**
 * 关键Service，进行各种注册
 */

public class GuardService extends Service {

    /**
     * The last-update strings read in onStart must match this pattern exactly, or parse throws
     * ParseException and that alarm is not scheduled. SimpleDateFormat is not thread-safe, so it
     * is only used from onStart.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");;
    /**
     * This receiver listens for ACTION_UPDATE_SAFT_DATABASE, the same action the SAFT alarm in
     * onStart broadcasts. That alarm is only handled while this service is registered.
     */
    BroadcastReceiver updateReceiver = new GuardUpdateReceiver(GuardService.this);

    /**
     * The receivers are static, so every GuardService instance shares one object of each.
     * onDestroy unregisters these same objects.
     */
    public static SmsReceiver smsReceiver = new SmsReceiver();
    public static ApkDownloadCompleteReceiver apkDownloadCompleteReceiver = new ApkDownloadCompleteReceiver();
    public static CallOutReceiver callOutReceiver = new CallOutReceiver();
    public static SmsReceiver wapPushReceiver = new SmsReceiver();
    public static boolean enabled = false;
    /**
     * 新应用安装监听器
     */
    public static PackageAddReceiver packageAddReceiver = new PackageAddReceiver();

    ResultCallback callback = new VirusDatabaseUpdateCallback(GuardService.this);

    private boolean receiversRegistered = false;
    private PhoneCallListener2 phoneListener;
    private CellLocationListener cellLocationListener;

    /**
     * This only runs on MIUI, and only when antitheft status is on.
     */
    private void startMiuiSmsObserver() {
        if (!SecurityApplication.isMiui)
            return;
        AntitheftManager antitheftManager = AntitheftManager.getInstanse(this);

        if (antitheftManager.getStatus()) {
            antitheftManager.addSmsObserver();
        }

    }

    private void reserved() {
    }

    /**
     * A new listener is created on every call, so onStart calls this only once per instance.
     */
    private void registerCallStateListener() {
        TelephonyManager tmgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneListener = new PhoneCallListener2(this, true);
        tmgr.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void registerSmsReceiver() {
        // 接收并拦截手机短信
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // SMS_RECEIVED is an ordered broadcast, so the highest priority puts this receiver ahead
        // of lower-priority ones.
        iFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, iFilter);
    }

    private void registerCallOutReceiver() {
        // 去电
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(callOutReceiver, iFilter);
    }

    /**
     * Package added, replaced and removed broadcasts all go to the same receiver, which has to
     * tell them apart by action.
     */
    private void registerPackageReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        iFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        iFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        iFilter.setPriority(Integer.MAX_VALUE);
        // Package broadcasts carry a "package:" data URI. Without this scheme the filter would
        // match none of them.
        iFilter.addDataScheme("package");
        registerReceiver(packageAddReceiver, iFilter);
    }

    private void unregisterPackageReceiver() {
        if (packageAddReceiver != null)
            unregisterReceiver(packageAddReceiver);
    }

    private void registerCellLocationListener() {
        cellLocationListener = new CellLocationListener(
                GuardService.this);
        TelephonyManager telephonyManager = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(cellLocationListener,
                PhoneStateListener.LISTEN_CELL_LOCATION);
    }

    /**
     * addDataType throws MalformedMimeTypeException on a bad MIME string. In that case nothing is
     * registered and the service carries on.
     */
    private void registerWapPushReceiver() {
        try {
            IntentFilter iFilter = new IntentFilter(
                    "android.provider.Telephony.WAP_PUSH_RECEIVED");
            iFilter.addDataType("application/vnd.wap.sic");
            iFilter.addDataType("application/vnd.wap.slc");
            iFilter.addDataType("application/vnd.wap.coc");
            iFilter.addDataType("application/vnd.wap.coc");
            iFilter.addDataType("application/vnd.wap.mms-message");
            iFilter.addCategory("android.intent.category.DEFAULT");
            iFilter.setPriority(Integer.MAX_VALUE);
            registerReceiver(wapPushReceiver, iFilter);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
    }

    private void registerUpdateReceiver() {
        IntentFilter guardUpdateIntentFilter = new IntentFilter();
        guardUpdateIntentFilter
                .addAction("cn.zalvafen.renrotec.ACTION_UPDATE_SAFT_DATABASE");
        guardUpdateIntentFilter.addAction("wifi_update_virus_db_action");
        // The flag is cleared before registering, so the next wifi-triggered virus database update
        // can be sent again.
        TANetworkStateReceiver.wifiUpdateSent= false;
        guardUpdateIntentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(updateReceiver, guardUpdateIntentFilter);
    }

    private void registerDownloadReceiver() {
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        iFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(apkDownloadCompleteReceiver, iFilter);
    }

    private void unregisterDownloadReceiver() {
        if (apkDownloadCompleteReceiver != null)
            unregisterReceiver(apkDownloadCompleteReceiver);
    }

    /**
     * The service is start-only and never binds.
     */
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * onCreate runs once per instance, so the update receiver and MIUI observer are set up once.
     * The rest is registered in onStart.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        GeneralConfig configuration = ConfigManager.createConfiguration(this);
        if (configuration.isNotificationEnabled()) {
            NotificationServiceHelper.updateNotification(getApplicationContext(),
                    "show_notification", 0L, null,
                    null);
        }

        registerUpdateReceiver();
        startMiuiSmsObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.logErrorWithTag("1", "guard service onDestroy");
        if (receiversRegistered) {
            TelephonyManager tmgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            tmgr.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            tmgr.listen(cellLocationListener, PhoneStateListener.LISTEN_NONE);
            unregisterPackageReceiver();
            unregisterDownloadReceiver();
            if (wapPushReceiver != null) {
                unregisterReceiver(wapPushReceiver);
            }
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
            if (callOutReceiver != null) {
                unregisterReceiver(callOutReceiver);
            }
        }
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // The system restarts the service with a null intent. In that case nothing is registered
        // or scheduled.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // The exit action stops the service before any registration or alarm setup.
        if ("cn.zalvafen.renrotec.ACTION_EXIT".equals(action)) {
            this.stopSelf();
            return;
        }

        new CopyDataFilesTask().execute();

        try {
            // An IOException while loading keywords is only logged. Registration still goes ahead.
            KeywordLoader.getInstance(this);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (!receiversRegistered) {
            receiversRegistered = true;
            registerCallStateListener();
            registerSmsReceiver();
            registerWapPushReceiver();
            registerCellLocationListener();
            registerCallOutReceiver();
            registerPackageReceiver();
            registerDownloadReceiver();
        }
        startService(new Intent(this, NofificationPullService.class));

        // schedule a virus database update one day after the last one
        VirusConfig configuration = ConfigManager
                .createVirusConfiguration(this);
        // The time of day is kept and one calendar day is added. For example, a last update at
        // 08:00 gives an alarm at 08:00 the next day, and month ends roll over correctly.
        if (configuration.isDbAutoUpdateEnabled()) {
            String lastDbUpdateTime = configuration.getLastDatabaseUpdateTime();
            Calendar calendar = Calendar.getInstance();
            try {
                Date lastDbUpdateDate = dateFormat.parse(lastDbUpdateTime);
                calendar.setTime(lastDbUpdateDate);
                calendar.add(Calendar.DATE, 1);
                long when = calendar.getTimeInMillis();

                Intent updateDBIntent = new Intent(
                        "cn.zalvafen.renrotec.ACTION_UPDATE_VIRUS_DATABASE");

                // Request code 0 is also used for the SAFT alarm, but the actions differ, so the
                // two PendingIntents stay separate. FLAG_UPDATE_CURRENT makes each start reuse the
                // same one.
                PendingIntent pdIntent = PendingIntent
                        .getBroadcast(
                                this,
                                0,
                                updateDBIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmScheduler.getInstance(GuardService.this).schedule(
                        AlarmManager.RTC, when,
                        pdIntent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // schedule the saft files update one week after the last one
        String lastSaftUpdateTime = configuration.getLastSaftUpdateTime();
        Calendar calendar = Calendar.getInstance();
        try {
            Date lastSaftUpdateDate = dateFormat.parse(lastSaftUpdateTime);
            calendar.setTime(lastSaftUpdateDate);
            calendar.add(Calendar.DATE, 7);
            long when = calendar.getTimeInMillis();

            Intent updateSaftIntent = new Intent(
                    "cn.zalvafen.renrotec.ACTION_UPDATE_SAFT_DATABASE");

            PendingIntent pdIntent = PendingIntent
                    .getBroadcast(
                            this,
                            0,
                            updateSaftIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmScheduler.getInstance(GuardService.this).schedule(
                    AlarmManager.RTC, when, pdIntent);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // 设置每周安全更新的闹钟
        AlarmManager am = (AlarmManager) GuardService.this.getSystemService(GuardService.this.ALARM_SERVICE);
        // DAY_OF_WEEK moves to Monday 09:00 within the current week, where the week is set by the
        // default locale's first day. If that moment has passed, one week is added: 7*24*3600*1000
        // = 604,800,000 ms, which fits in an int.
        final Calendar mondayCalendar = Calendar.getInstance();
        mondayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        mondayCalendar.set(Calendar.HOUR_OF_DAY, 9);
        mondayCalendar.set(Calendar.MINUTE, 0);
        mondayCalendar.set(Calendar.SECOND, 0);

        long when = mondayCalendar.getTimeInMillis();
        if (when < (new Date().getTime())) {
            when += 7 * 24 * 3600 * 1000;
        }
        Intent mondayUpdateIntent = new Intent(
                "cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY");
        mondayUpdateIntent.putExtra("week", 1);

        // Request codes 1, 3, 5, 7 and 100 keep the five ACTION_UPDATE_SECURITY PendingIntents
        // apart. Extras do not count when PendingIntents are matched. With equal codes,
        // FLAG_UPDATE_CURRENT would overwrite the "week" extra, and each setRepeating would
        // replace the previous alarm.
        PendingIntent pdIntent = PendingIntent
                .getBroadcast(
                        GuardService.this,
                        1,
                        mondayUpdateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm repeats every
        // 604,800,000 ms (one week).
        am.setRepeating(AlarmManager.RTC_WAKEUP, when, 7 * 24 * 3600 * 1000,
                pdIntent);

        AlarmManager wednesdayAm = (AlarmManager) GuardService.this.getSystemService(GuardService.this.ALARM_SERVICE);
        final Calendar wednesdayCalendar = Calendar.getInstance();
        wednesdayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        wednesdayCalendar.set(Calendar.HOUR_OF_DAY, 16);
        wednesdayCalendar.set(Calendar.MINUTE, 0);
        wednesdayCalendar.set(Calendar.SECOND, 0);

        long wednesdayWhen = wednesdayCalendar.getTimeInMillis();
        if (wednesdayWhen < (new Date().getTime())) {
            wednesdayWhen += 7 * 24 * 3600 * 1000;
        }
        Intent wednesdayUpdateIntent = new Intent(
                "cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY");
        wednesdayUpdateIntent.putExtra("week", 3);

        PendingIntent wednesdayPdIntent = PendingIntent
                .getBroadcast(
                        GuardService.this,
                        3,
                        wednesdayUpdateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        wednesdayAm.setRepeating(AlarmManager.RTC_WAKEUP, wednesdayWhen, 7 * 24 * 3600 * 1000,
                wednesdayPdIntent);


        AlarmManager  fridayAm = (AlarmManager) GuardService.this.getSystemService(GuardService.this.ALARM_SERVICE);
        final Calendar fridayCalendar = Calendar.getInstance();
        fridayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        fridayCalendar.set(Calendar.HOUR_OF_DAY, 17);
        fridayCalendar.set(Calendar.MINUTE, 0);
        fridayCalendar.set(Calendar.SECOND, 0);

        long  fridayWhen = fridayCalendar.getTimeInMillis();
        if (fridayWhen < (new Date().getTime())) {
            fridayWhen += 7 * 24 * 3600 * 1000;
        }
        Intent fridayUpdateIntent = new Intent(
                "cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY");
        fridayUpdateIntent.putExtra("week", 5);

        PendingIntent  fridayPdIntent = PendingIntent
                .getBroadcast(
                        GuardService.this,
                        5,
                        fridayUpdateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        fridayAm.setRepeating(AlarmManager.RTC_WAKEUP, fridayWhen, 7 * 24 * 3600 * 1000,
                fridayPdIntent);


        AlarmManager  sundayAm = (AlarmManager) GuardService.this.getSystemService(GuardService.this.ALARM_SERVICE);
        final Calendar  sundayCalendar = Calendar.getInstance();
        // With a Sunday-first locale, this Sunday falls at the start of the current week. It is
        // then usually already past, so the first alarm moves to the next Sunday.
        sundayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        sundayCalendar.set(Calendar.HOUR_OF_DAY, 20);
        sundayCalendar.set(Calendar.MINUTE, 0);
        sundayCalendar.set(Calendar.SECOND, 0);

        long  sundayWhen = sundayCalendar.getTimeInMillis();
        if (sundayWhen < (new Date().getTime())) {
            sundayWhen += 7 * 24 * 3600 * 1000;
        }
        Intent sundayUpdateIntent = new Intent(
                "cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY");
        sundayUpdateIntent.putExtra("week", 7);

        PendingIntent     sundayPdIntent = PendingIntent
                .getBroadcast(
                        GuardService.this,
                        7,
                        sundayUpdateIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        sundayAm.setRepeating(AlarmManager.RTC_WAKEUP, sundayWhen, 7 * 24 * 3600 * 1000,
                sundayPdIntent);





        AlarmManager am2 = (AlarmManager) GuardService.this.getSystemService(GuardService.this.ALARM_SERVICE);

        SharedPreferences censor = getSharedPreferences("censor", MODE_PRIVATE);
        String lastUpdateTime = censor.getString("lastUpdate", "2013-01-01 00:00:00");
        final Calendar saftCalendar = Calendar.getInstance();
        try {
            // This alarm first fires now and then weekly. Every onStart replaces it, so every
            // start fires it again immediately.
            long sWhen = System.currentTimeMillis();
            Intent updateSecurityIntent = new Intent(
                    "cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY");
            updateSecurityIntent.putExtra("week", 100);
            PendingIntent spdIntent = PendingIntent
                    .getBroadcast(
                            GuardService.this,
                            100,
                            updateSecurityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            am2.setRepeating(AlarmManager.RTC_WAKEUP, sWhen, 7 * 24 * 3600 * 1000,
                    spdIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }



}
