/*
 * Tells the user they may not post to the square until the time mTime, and why (mReason). onCreate
 * checks whether mTime falls on today's calendar date. If it does, a CountDownTimer rewrites the
 * text each second as HH:MM:SS. If it does not, the text shows a whole number of remaining days.
 * setContent builds the message and colours the reason and the time. Dismissing or destroying the
 * popup cancels the timer, and the cancel button calls OtherUtils.toQQ with a fixed number before
 * closing.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 禁止发广场通告
 */
public class EditSquarePopup extends CenterPopupView {

    private TextView tvContent;
    private CountDownTimer countDownTimer;
    @SuppressWarnings("all")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which still fits in an int.
     */
    private final int millis_of_1day = 24 * 60 * 60 * 1000;
    /**
     * hour, minute and second and their two-digit strings are scratch values that each onTick
     * rewrites.
     */
    private int hour;
    private int minute;
    private int second;
    private String hourStr;
    private String minuteStr;
    private String secondStr;
    /**
     * Epoch milliseconds at which the ban ends; the countdown length and the day count are both
     * measured from now to this value.
     */
    private long mTime = 0;
    private String mReason = "";
    private String content_1 = "检测到你的账号之前有发布";
    private String content_2 = "手帖至广场,对此禁止你发布手帖到广场";
    private String content = "";
    private Context context;

    public EditSquarePopup(Context context, long time,String reason) {
        super(context);
        this.context = context;
        this.mTime = time;
        this.mReason = reason;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_square_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.popup_content);
        // Both dates are formatted as year-month-day strings in the device's default time zone, so
        // equal strings mean the same calendar day, whatever the hour.
        String todayStr = dateFormat.format(new Date(System.currentTimeMillis()));
        String selectStr = dateFormat.format(new Date(mTime));
        if (todayStr.equals(selectStr)) {
            //同一天 显示倒计时
            try{
                // Ticks once a second for the time left until mTime. Example: 3,725,000 ms left
                // gives hour 3,725,000/3,600,000 = 1, minute 125,000/60,000 = 2 and second
                // 5,000/1000 = 5, which shows as "01:02:05".
                countDownTimer = new CountDownTimer(mTime - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        hour = (int) ((millisUntilFinished % millis_of_1day) / (1000 * 60 * 60));
                        minute = (int) ((millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60));
                        second = (int) ((millisUntilFinished % (1000 * 60)) / 1000);
                        // Numbers below 10 get a leading zero, so every field is two digits.
                        hourStr = hour >= 10 ? String.valueOf(hour) : "0" + hour;
                        minuteStr = minute >= 10 ? String.valueOf(minute) : "0" + minute;
                        secondStr = second >= 10 ? String.valueOf(second) : "0" + second;
                        setContent(hourStr + ":" + minuteStr + ":" + secondStr);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the time part reads zero days instead of a
                        // clock.
                        setContent("0天");
                    }
                };

                countDownTimer.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            //不同一天 显示剩余天数
            setContent((int) ((mTime - System.currentTimeMillis() + millis_of_1day - 1) / millis_of_1day) + "天");
        }

       findViewById(R.id.popup_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a fixed number to OtherUtils.toQQ and then closes the popup.
                OtherUtils.toQQ(context,"123456789");
                dismiss();

            }
        });
    }

    /**
     * Text is content_1 + mReason + content_2 + time. The mReason and time parts are coloured. Does
     * nothing before onCreate has found tvContent.
     */
    private void setContent(String time){
        if (tvContent != null){
            // mReason must not be null, because its length sets both span offsets below.
            content = content_1+mReason+content_2+time;
            SpannableString ss = new SpannableString(content);
            // The UnderlineSpan subclass sets the colour and turns the underline off, so it acts
            // only as a colour span. This first one covers the reason. Example: content_1 is 12
            // chars, so a 2-char reason spans 12 to 14.
            ss.setSpan(new UnderlineSpan(){

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_F4B5B5));
                    ds.setUnderlineText(false);// false去掉下划线
                }
            }, content_1.length(), content_1.length()+mReason.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The second span runs from the end of content_2 to the end of the text, which covers
            // only the time part. With a 2-char reason it starts at 12 + 2 + 18 = 32.
            ss.setSpan(new UnderlineSpan(){

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(context.getResources().getColor(R.color.color_F4B5B5));
                    ds.setUnderlineText(false);// false去掉下划线
                }
            },content_1.length()+mReason.length()+content_2.length(), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvContent.setText(ss);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Cancelling stops further onTick calls, which would otherwise keep rewriting the text of
        // a closed popup.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public void onDestroy() {
        // Repeats the cancel from onDismiss for destroy paths; setting the field to null keeps a
        // second cancel harmless.
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = null;
    }
}
