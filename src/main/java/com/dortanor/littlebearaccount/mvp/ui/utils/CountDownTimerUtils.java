package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" button: it shows the seconds left and cannot be tapped until the
 * time is up, then shows its original text again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}
