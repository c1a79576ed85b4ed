package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.app.Activity;

import com.dortanor.littlebearaccount.mvp.ui.dialog.ScorePopup;
import com.lxj.xpopup.XPopup;

/**
 * Asks for a store rating at most once a month: ScorePopup records the month it was shown in
 * ("ScoreMonth"/"score_month").
 */
public class ScoreUtils {

    public static void getScoreView() {
        if (XTimeUtils.getTimesMonth().equals(SPUtils.getInstance("ScoreMonth").getString("score_month", ""))) {
            return;
        }
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        new XPopup.Builder(activity).asCustom(new ScorePopup(activity)).show();
    }
}
