// Stand-in for the month calendar library (com.zdkjcalendar): a day was tapped.
package com.zdkjcalendar.listener;

import android.view.View;

import com.zdkjcalendar.bean.DateBean;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
