/*
 * Wraps the system AlarmManager in a lazily created singleton that records each PendingIntent it
 * schedules, so cancelAll can later cancel every alarm set through schedule.
 */
package renrotec;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 闹铃管理类。
 * <p>添加需要调度的时间，或者取消所有计划的闹铃</p>
 * 
 */
public class AlarmScheduler {

    private static AlarmScheduler instance;

    private AlarmManager alarmManager;

    private List<PendingIntent> pendingIntents = new ArrayList<PendingIntent>();

    private AlarmScheduler(Context context) {

        alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The context is checked and used only on the first call; later calls return the existing
     * instance and ignore the argument.
     */
    public static AlarmScheduler getInstance(Context context) {

        if (instance == null) {

            if (context == null) {
                throw new IllegalArgumentException(
                    "The argument context can't be null!!!");
            }
            instance = new AlarmScheduler(context);
        }

        return instance;
    }

    /**
     * 取消所有通过本类添加的闹铃
     */
    public void cancelAll() {

        // The list is not cleared here, so scheduling the same intent again after cancelAll adds
        // no second entry.
        for (PendingIntent pendingIntent : pendingIntents) {

            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * 添加闹铃，可通过{@link #cancelAll()}取消
     * 
     * @param type 指定RTC或ELAPSED_REALTIME_WAKEUP
     * @param triggerTime 单位毫秒，一般由当前系统时间附加间隔构成
     * @param pendingIntent 在闹铃到来时执行的动作
     */
    public void schedule(int type, long triggerTime,
            PendingIntent pendingIntent) {

        // contains uses PendingIntent equality, so scheduling the same intent twice keeps one
        // entry, and AlarmManager.set replaces that intent's earlier alarm.
        if (!pendingIntents.contains(pendingIntent)) {
            pendingIntents.add(pendingIntent);
        }

        this.alarmManager.set(type, triggerTime, pendingIntent);
    }
}
