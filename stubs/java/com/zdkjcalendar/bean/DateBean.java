// Stand-in for the month calendar library (com.zdkjcalendar): one day of the calendar.
package com.zdkjcalendar.bean;

public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    /** {year, month (1-12), day}. */
    public int[] getSolar() {
        return solar;
    }
}
