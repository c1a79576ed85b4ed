package com.dortanor.littlebearaccount.mvp.ui.listener;

import android.view.View;

public interface OnSigninClickListener {

    /**
     * position identifies the tapped item; branch on flag to pick the action.
     */
    void onClick(View v, int flag, int position);  //flag 1点击签到  2 草稿  3已签到
}
