/*
 * Formats patrol times as display text. transTime renders a start-to-end range, and getTimeOutDay
 * renders how long ago a timestamp passed as an overdue message. Both take millisecond epoch
 * values and share no state.
 */
package com.peldedor.worksheet.app.patrol.common;

import com.cg.baseproject.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * @描述 巡检工具类
 */
public class PatrolUtils {

    /**
     * The same-day check uses the default-zone calendar. When year, month and day-of-year all
     * match, the end is printed as HH:mm only; otherwise both ends carry the full date, joined by
     * 至.
     */
    public static String transTime(long longStart, long longEnd) {
        Date date = new Date(longStart);
        Date date1 = new Date(longEnd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        calendar.clear();
        calendar.setTime(date1);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int year1 = calendar.get(Calendar.YEAR);

        if (day == day1 && month == month1 && year == year1)
            return DateUtils.getTime(longStart, "yyyy-MM-dd HH:mm") + "至" + DateUtils.getTime(longEnd, "HH:mm");
        else
            return DateUtils.getTime(longStart, "yyyy-MM-dd HH:mm") + "至" + DateUtils.getTime(longEnd, "yyyy-MM-dd " +
                    "HH:mm");
    }


    public static String getTimeOutDay(long time) {
        // Input that is zero or negative yields an empty string without reading the clock.
        if (time <= 0) return "";
        long baseTime = System.currentTimeMillis();
        baseTime = baseTime - time;
        // Counts whole minutes, dropping seconds. For example, 1,500 minutes gives day 1, h
        // (1500/60)%24 = 1 and min 0, so the result is 已超时1天1小时0分钟.
        long t = baseTime / 60000;//转换成分钟
        long day = t / 1440;
        long h = (t / 60) % 24;
        long min = t % 60;

        if (day == 0)
            return "已超时" + h + "小时" + min + "分钟";
        else
            return "已超时" + day + "天" + h + "小时" + min + "分钟";
    }


}
