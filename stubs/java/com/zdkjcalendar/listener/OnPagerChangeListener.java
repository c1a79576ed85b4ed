// Stand-in for the month calendar library (com.zdkjcalendar): the shown month changed.
package com.zdkjcalendar.listener;

public interface OnPagerChangeListener {
    /** date = {year, month, day}: the month now shown and the day chosen in it. */
    void onPagerChanged(int[] date);
}
