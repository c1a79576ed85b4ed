// Stand-in for the month calendar library (com.zdkjcalendar): date helpers.
package com.zdkjcalendar.utils;

import java.util.Calendar;

public class CalendarUtil {
    /** Today as {year, month (1-12), day}. */
    public static int[] getCurrentDate() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 0 = Sunday ... 6 = Saturday, for the first day of the month. */
    public static int getFirstWeekDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** "y.M" or "y.M.d" to {y, M[, d]}. */
    public static int[] parse(String date) {
        String[] parts = date.trim().split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Integer.parseInt(parts[i].trim());
        }
        return out;
    }
}
