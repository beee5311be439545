/*
 * Maps a day count to a Calendar by adding whole days of milliseconds to a fixed local-time base.
 */
package renrotec;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 
 * {@link DayCalendar}提供基于整型表示的时间日期（单位：天）的{@link Calendar}对象
 * 
 */
public class DayCalendar {

    private static long baseTimeMillis = new GregorianCalendar(2000, 0, 1, 0,
            0, 0).getTimeInMillis();
    private static long millisPerDay = 24 * 60 * 60 * 1000;

    /**
     * 返回指定日期的{@link Calendar}对象
     * 
     * @param day
     * @return Calendar
     */
    public static Calendar getCalendarForDay(int day) {

        Calendar calendar = new GregorianCalendar();
        // Day 2 gives the base plus 2 × 86,400,000 = 172,800,000 ms; the long multiply keeps large
        // day counts from overflowing.
        calendar.setTimeInMillis(baseTimeMillis + millisPerDay * day);
        return calendar;
    }
}
