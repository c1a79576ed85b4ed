package com.dortanor.littlebearaccount.mvp.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class XTimeUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Now in UTC+8, the zone of the server's weeks and of RewardAdapter's dates, as "yyyy-MM-dd HH:mm:ss". */
    public static String getTimes() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return format.format(new Date());
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTimesYMD() {
        return millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** This month as "yyyy-MM". */
    public static String getTimesMonth() {
        return millis2String(System.currentTimeMillis(), "yyyy-MM");
    }

    /**
     * Day of the week of a "yyyy-MM-dd HH:mm:ss" time as Calendar numbers it: 1 Sunday, 2 Monday
     * ... 7 Saturday; 0 when the text cannot be read.
     */
    public static int getWeekIndex(String dateTime) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(dateTime));
            return c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Week day name ("星期一") of a "yyyy-MM-dd HH:mm:ss" time; "" when it cannot be read. */
    public static String getWeek(String dateTime) {
        int index = getWeekIndex(dateTime);
        return index > 0 ? WEEKS[index - 1] : "";
    }

    /** Today's week day name. */
    public static String getCurrentWeek() {
        return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
