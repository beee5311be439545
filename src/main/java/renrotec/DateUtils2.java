package renrotec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils2 {
    /**
     * Local midnight of the given calendar date in the default time zone, fixed when the class
     * loads.
     */
    private static long baseTimeMillis = new GregorianCalendar(2000, 0, 1, 0, 0, 0)
        .getTimeInMillis();

    public static int getMonthFromMillis(final long timeMillis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar.MONTH counts from 0, so +1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int daysSinceBaseMillis(final long timeMillis) {
        // Integer division truncates, so 36 hours after the base gives 1; times before the base
        // round toward 0.
        return (int)((timeMillis - DateUtils2.baseTimeMillis) / (24 * 60 * 60 * 1000));
    }

    public static int daysSinceBase(Calendar calendar) {
        // Null means the current time.
        if (calendar == null) {
            calendar = new GregorianCalendar();
        }

        return (int)((calendar.getTimeInMillis() - DateUtils2.baseTimeMillis) / (24 * 60 * 60 * 1000));
    }

    public static Date parseDateTime(final String time) {
        // Parsed in the default time zone; returns null when the text does not match.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date datetime = null;
        try {
            datetime = df.parse(time);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return datetime;
    }

    /**
     * 判断两个时间是否是同一天到时间
     *
     * @param time1 时间1
     * @param time2 时间2
     * @return 是否是同一天
     */
    public static boolean isSameDay(final long time1, final long time2) {
        final Calendar instanceCalendar1 = Calendar.getInstance();
        final Calendar instanceCalendar2 = Calendar.getInstance();
        instanceCalendar1.setTimeInMillis(time1);
        instanceCalendar2.setTimeInMillis(time2);
        // Compared in the default time zone, so two instants can differ in day in another zone.
        return instanceCalendar1.get(Calendar.YEAR) == instanceCalendar2.get(Calendar.YEAR)
            && instanceCalendar1.get(Calendar.DAY_OF_YEAR) == instanceCalendar2
            .get(Calendar.DAY_OF_YEAR);
    }
}
