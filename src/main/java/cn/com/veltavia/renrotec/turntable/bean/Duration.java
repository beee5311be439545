/*
 * Decides whether a turntable window is open now and whether addresses may still be edited. It
 * works from two day strings in yyyy-MM-dd form and two daily time strings, of which only the
 * leading hour is used. isWorkingTime checks the day window first, then the hour window.
 * isEditAddress checks only a day window whose end is pushed seven days past endDay. Each call
 * re-parses the strings and reads the current clock, so nothing is cached between calls.
 */
package cn.com.veltavia.renrotec.turntable.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Duration {
    private int id;
    private String startDay;
    private String endDay;
    private String dayStartTime;
    private String dayEndTime;

    /**
     * The start hour is inclusive and the end hour exclusive, and minutes are ignored. With
     * "09:30" and "18:00", 09:05 passes and 18:00 fails.
     */
    private boolean isNowWorking() {
        Date dateNowTime = Calendar.getInstance().getTime();
        int startHour = getStartTimeByDay();
        int endHour = getEndTimeByDay();
        if (dateNowTime.getHours() < startHour || dateNowTime.getHours() >= endHour) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same day-window rules as isTodayWorking, but its end bound is the
     * seven-day-extended date from getEditAddressEndTime.
     */
    private boolean isTodayEditAddress() {
        boolean result = true;
        Date startDate, endDate, dateNow;
        dateNow = Calendar.getInstance().getTime();
        startDate = getStartTime();
        endDate = getEditAddressEndTime();//结束日期后七天
        if (startDate != null || endDate != null) {//两个都空时不限制
            if (startDate == null) {
                if (dateNow.after(endDate))
                    result = false;
            } else if (endDate == null) {
                result = dateNow.after(startDate);
            } else {
                if (dateNow.after(endDate) || !dateNow.after(startDate))
                    result = false;
            }
        }
        return result;
    }

    /**
     * A bound that is missing or fails to parse drops that side of the check. Both dates parse to
     * local midnight. The test is strictly after startDate and not after endDate, so any moment on
     * endDay itself already counts as past the end.
     */
    private boolean isTodayWorking() {
        boolean result = true;
        Date startDate, endDate, dateNow;
        dateNow = Calendar.getInstance().getTime();
        startDate = getStartTime();
        endDate = getEndTime();
        if (startDate != null || endDate != null) {//两个都空时不限制
            if (startDate == null) {
                if (dateNow.after(endDate))
                    result = false;
            } else if (endDate == null) {
                result = dateNow.after(startDate);
            } else {
                if (dateNow.after(endDate) || !dateNow.after(startDate))
                    result = false;
            }
        }
        return result;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    /**
     * Adding seven days to endDay parsed at midnight gives midnight seven days later, and Calendar
     * rolls over month and year ends. Returns null when endDay does not parse.
     */
    public Date getEditAddressEndTime() {
        Date endSrcDate = getEndTime();
        if (endSrcDate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(endSrcDate);
            cal.add(Calendar.DAY_OF_YEAR, 7);
            endSrcDate = cal.getTime();
        }
        return endSrcDate;
    }

    public String getEndDay() {
        return endDay;
    }

    /**
     * A new SimpleDateFormat is built on every call. Text that fails to parse prints the stack
     * trace and yields null, which the window checks treat as no end bound.
     */
    public Date getEndTime() {
        Date endTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        try {
            endTime = sdf.parse(endDay);
        } catch (ParseException e) {
            e.printStackTrace();
            endTime = null;
        }
        return endTime;
    }

    /**
     * Takes the text before the first colon as the hour, so "18:30" gives 18. A null or
     * non-numeric hour keeps the default 24, which no clock hour reaches.
     */
    public int getEndTimeByDay() {
        int minHour = 24;
        if (dayEndTime != null) {
            String[] strArray = dayEndTime.split(":");
            try {
                minHour = Integer.valueOf(strArray[0]);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return minHour;
    }

    public int getId() {
        return id;
    }

    public String getStartDay() {
        return startDay;
    }

    public Date getStartTime() {
        Date startTime;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        try {
            startTime = format.parse(startDay);
        } catch (ParseException e) {
            e.printStackTrace();
            startTime = null;
        }
        return startTime;
    }

    /**
     * Mirrors getEndTimeByDay with a default of 0, so a missing start time allows every hour from
     * midnight.
     */
    public int getStartTimeByDay() {
        int minHour = 0;
        if (dayStartTime != null) {
            String[] strArray = dayStartTime.split(":");
            try {
                minHour = Integer.valueOf(strArray[0]);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
        return minHour;
    }

    public boolean isEditAddress() {
        return isTodayEditAddress();
    }

    public boolean isWorkingTime() {
        if (isTodayWorking()) {
            return isNowWorking();
        } else
            return false;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }
}
