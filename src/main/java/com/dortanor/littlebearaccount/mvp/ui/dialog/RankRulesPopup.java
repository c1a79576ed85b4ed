/*
 * Centered popup that shows the ranking rules layout and closes with a sound when its OK button is
 * tapped.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 排行榜规则: the rules of the like ranking, closed with OK.
 */
public class RankRulesPopup extends CenterPopupView {
    /**
     * Kept to build the SoundPoolUtil for the OK click sound.
     */
    private Context context;

    public RankRulesPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.popup_rank_rules_ok).setOnClickListener(v -> {
            new SoundPoolUtil(context).getSoundTwo();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rank_rules;
    }
}
