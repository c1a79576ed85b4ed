/*
 * Callback contract with a plain view-click hook and a login hook that receives the phone and
 * password.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

import android.view.View;

/**
 * Description:点击接口
 * PackageName: com.dortanor.littlebearaccount.mvp.ui.listener
 */
public interface OnAuthClickListener {

    void onClick(View v);

    void onLoginClick(String phone, String pwd);

}
