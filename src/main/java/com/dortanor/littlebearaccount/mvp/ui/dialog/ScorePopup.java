/*
 * Centred prompt that asks the user to rate the app. Building it records the current month in the
 * ScoreMonth preferences. The rating button plays one sound, calls AppUtils.openScore and closes
 * the prompt, while the next-time button plays another sound and closes it.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.XTimeUtils;

public class ScorePopup extends CenterPopupView {

    private Context context;

    public ScorePopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_score_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Saved in onCreate, so the month is stored as soon as the prompt is built, whichever
        // button the user then taps.
        SPUtils.getInstance("ScoreMonth").put("score_month",XTimeUtils.getTimesMonth());
        findViewById(R.id.popup_score_5).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new SoundPoolUtil(context).getSoundOne();
                AppUtils.openScore();
                dismiss();
            }
        });

        findViewById(R.id.popup_score_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new SoundPoolUtil(context).getSoundTwo();
                dismiss();
            }
        });

    }

}
