/*
 * Handles a tapped push notification. onCreate opens LaunchActivity, and onMessage parses the
 * payload's JSON body into a PushBean. It then starts the activity whose class name the bean
 * carries and finishes this screen.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.UmengNotifyClickActivity;
import com.dortanor.littlebearaccount.mvp.model.entity.PushBean;

/**
 * @Description: 推送消息点击接收 进行分发
 */
public class PushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LaunchActivity.class));
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String s = intent.getStringExtra("body");
        Log.e("Push", s);
        try {
            // Gson yields null for a missing or empty body, so the null check skips starting
            // anything. Malformed JSON, or a bean without a nested body, throws into the catch,
            // which logs the error and finishes.
            PushBean push = new Gson().fromJson(s, new TypeToken<PushBean>(){}.getType());
            if (push != null){
                Intent intent1 = new Intent();
                intent1.setClassName(PushActivity.this,push.getBody().getActivity());
                startActivity(intent1);
                finish();
            }
        } catch (Exception  e) {
            e.printStackTrace();
            finish();
        }
    }
}
