package com.dortanor.littlebearaccount.mvp.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" time with the pattern, e.g.
     * format("yyyy年MM月dd日", "2021-5-3 00:00:00") -> "2021年05月03日". Unparsable input is returned as is.
     */
    public static String format(String pattern, String dateTime) {
        try {
            Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (Exception e) {
            return dateTime;
        }
    }

    /** Now, in milliseconds. */
    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }

    /**
     * How long ago, for the last 24 hours ("刚刚", "5分钟前", "3小时前"); older times as a date,
     * "MM-dd HH:mm" this year, "yyyy-MM-dd" before.
     */
    public static String getTimeRange24(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 0) {
            diff = 0;
        }
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < 24 * hour) {
            return diff / hour + "小时前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
