package com.dortanor.littlebearaccount.mvp.ui.utils;

public class ConvertUtils {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Week day number 1 (Monday) ... 7 (Sunday), 0 also Sunday, to its name; "" otherwise. */
    public static String convertWeekDay(int weekDay) {
        return weekDay >= 0 && weekDay <= 7 ? WEEKS[weekDay % 7] : "";
    }

    /** The same for the number given as text. */
    public static String convertWeekDay(String weekDay) {
        try {
            return convertWeekDay(Integer.parseInt(weekDay.trim()));
        } catch (Exception e) {
            return "";
        }
    }
}
