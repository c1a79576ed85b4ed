package com.dortanor.littlebearaccount.mvp.ui.listener;

import android.view.View;

public interface OnSigninClickListener {

    /**
     * position identifies the tapped day in the sign list; signDay is that day's sign_day. Branch
     * on the view id to pick the action.
     */
    void onClick(View v, int position, int signDay);  //signDay 签到第几天
}
