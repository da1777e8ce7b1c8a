/*
 * Formats and parses millisecond timestamps using patterns, the default locale and the device time
 * zone, and derives day-aligned boundaries. Each format or parse builds a new SimpleDateFormat, so
 * no formatter is shared between threads. Every boundary method starts from dayStart, which zeroes
 * the time of day, and then moves the day, month or week fields on that Calendar.
 */
package com.cg.baseproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具；时间均为毫秒时间戳，按设备时区
 */
public class DateUtils {

    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    public static Long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long time, String pattern) {
        // A long cannot be null, so this overload always returns text, and 0 formats as the epoch
        // instant in the device zone.
        return format(new Date(time), pattern);
    }

    /**
     * 日期，如 "2020-03-05"
     */
    public static String getTime(long time) {
        return format(time, PATTERN_DAY);
    }

    public static String getTime(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * 精确到分钟，如 "2020-03-05 09:30"
     */
    public static String getDetailTime(long time) {
        return format(time, PATTERN_MINUTE);
    }

    /**
     * 月日与时分，如 "03-05 09:30"
     */
    public static String getMMTime(long time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * 8 位数字的日期，如 "20200305"（与库表中 int 型的日期字段比较）
     */
    public static String getTimeDay(long time) {
        return format(time, "yyyyMMdd");
    }

    /**
     * 按 pattern 解析为时间戳；为空或解析失败时为 0
     */
    public static long stringTimeToLong(String time, String pattern) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 去掉秒与毫秒
     */
    public static long deleteSecond(long time) {
        // The remainder is taken against the epoch. For example, 125,500 becomes 120,000.
        return time - time % 60000;
    }

    /**
     * 两个时间是否在同一天
     */
    public static boolean getTimeIsOneDay(long time1, long time2) {
        // The two yyyy-MM-dd strings are compared, so times 1 ms apart on either side of local
        // midnight count as different days.
        return getTime(time1).equals(getTime(time2));
    }

    /**
     * 时间段：同一天时为 "yyyy-MM-dd HH:mm至HH:mm"，否则两端都带日期
     */
    public static String transTime(long start, long end) {
        if (getTimeIsOneDay(start, end)) {
            return getTime(start, PATTERN_MINUTE) + "至" + getTime(end, "HH:mm");
        }
        return getTime(start, PATTERN_MINUTE) + "至" + getTime(end, PATTERN_MINUTE);
    }

    /**
     * 从 time 到现在超出的整天数（不足一天为 0）；time 为 0 或未超过时为 0
     */
    public static long getTimeOutDay(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time of 0 or less is treated as unset. A time in the future gives a negative diff and
        // also yields 0.
        if (time <= 0 || diff <= 0) {
            return 0;
        }
        // There are 86,400,000 ms in a day, and the L suffix keeps the product in long. A diff of
        // 1.5 days gives 1.
        return diff / (24 * 60 * 60 * 1000L);
    }

    /**
     * 从 time 到现在超出的时长，如 "1天2小时5分钟"，不足一天时为 "2小时5分钟"；time 为 0 或未超过时为 ""
     */
    public static String getChaoShiTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (time <= 0 || diff <= 0) {
            return "";
        }
        // The diff is converted to whole minutes before it is split. For example, 93,900,000 ms is
        // 1565 minutes, which gives day 1, hour 26 % 24 = 2 and minute 5. Seconds are dropped.
        long minutes = diff / 60000;
        long day = minutes / 1440;
        long hour = (minutes / 60) % 24;
        long minute = minutes % 60;
        if (day == 0) {
            return hour + "小时" + minute + "分钟";
        }
        return day + "天" + hour + "小时" + minute + "分钟";
    }

    /**
     * Returns the same calendar day at 00:00:00.000 in the device zone, so no boundary method
     * returns a time of day.
     */
    private static Calendar dayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * time 所在月的第一天 0 点
     */
    public static long getFirstDayOfMonth(long time) {
        Calendar calendar = dayStart(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * time 所在月的最后一天 0 点
     */
    public static long getLastDayOfMonth(long time) {
        Calendar calendar = dayStart(time);
        // getActualMaximum reads the real length of that month, so February gives 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /**
     * time 所在季度的第一天 0 点
     */
    public static long getFirstDayOfQuarter(long time) {
        Calendar calendar = dayStart(time);
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Months are 0-based, so month - month % 3 is the first month of the quarter. May is 4,
        // which gives 3, April.
        calendar.set(Calendar.MONTH, month - month % 3);
        return calendar.getTimeInMillis();
    }

    /**
     * time 所在季度的最后一天 0 点
     */
    public static long getLastDayOfQuarter(long time) {
        Calendar calendar = dayStart(time);
        int month = calendar.get(Calendar.MONTH);
        // The day is set to 1 before the month changes, so a 31st cannot spill into the following
        // month when getActualMaximum recomputes the fields.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Adding 2 selects the last month of the quarter. November (10) gives 11, December.
        calendar.set(Calendar.MONTH, month - month % 3 + 2);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /**
     * 今年的第一天 0 点
     */
    public static long getTimeOfYearStart() {
        Calendar calendar = dayStart(System.currentTimeMillis());
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 今年的最后一天 0 点
     */
    public static long getTimeOfYearEnd() {
        Calendar calendar = dayStart(System.currentTimeMillis());
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return calendar.getTimeInMillis();
    }

    /**
     * 本周第一天（周一）0 点
     */
    public static Calendar firstDayOfWeek() {
        Calendar calendar = dayStart(System.currentTimeMillis());
        // With Monday as the first day of the week, DAY_OF_WEEK resolves within a Monday-to-Sunday
        // week, so on a Sunday the result is the Monday six days earlier.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar;
    }

    /**
     * 本周最后一天（周日）0 点
     */
    public static Calendar lastDayOfWeek() {
        Calendar calendar = dayStart(System.currentTimeMillis());
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // For the same reason, this Sunday is the one that ends the current week, not the one
        // before it.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return calendar;
    }
}
