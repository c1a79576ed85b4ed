/*
 * Shows a centred launch dialog whose text links to the user agreement and the privacy policy, and
 * which only its two buttons can close. onCreate builds the linked text from the popup_launch_2
 * string, turns off back-press and outside-touch dismissal, and wires the yes and no buttons to
 * the caller's confirm and cancel listeners before dismissing. A click on either link goes through
 * goIntent, which starts AgreementActivity with the page address under the "url" extra.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;

public class LaunchPopup extends CenterPopupView {

    /**
     * Context from the constructor, kept so the popup can read resources and start
     * AgreementActivity from goIntent.
     */
    private Context mContext;
    /**
     * Either listener may be null; the button handlers check for null before calling them.
     */
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;

    public LaunchPopup(Context context, OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.mContext = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_launch;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txt = findViewById(R.id.popup_launch_content);
        String txtContent = mContext.getResources().getString(R.string.popup_launch_2);
        SpannableString ss = new SpannableString(txtContent);
        // First link: a tap opens the user agreement page through goIntent.
        ClickableSpan clickableSpan = new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                goIntent( "https://agreements.example/journal/index/user_agreement");
            }
        };
        // Offsets count back from the end of popup_launch_2, so the link text must keep its place
        // relative to the end. With a 60-char string this covers 16..22. A string shorter than 44
        // chars makes setSpan throw.
        ss.setSpan(clickableSpan, txtContent.length()-44, txtContent.length()-38, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Colours exactly the same range as clickableSpan, so both offset pairs must change
        // together.
        UnderlineSpan underlineSpan = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ss.setSpan(underlineSpan, txtContent.length()-44, txtContent.length()-38, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                goIntent( "https://agreements.example/journal/index/privacy_policy");
            }
        };
        // The privacy policy link covers length-37..length-31 and starts one character after the
        // first link ends; with a 60-char string that is 23..29.
        ss.setSpan(clickableSpan1, txtContent.length()-37, txtContent.length()-31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Styles the same range as clickableSpan1 and must move with it.
        UnderlineSpan underlineSpan1 = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.colorPrimary)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ss.setSpan(underlineSpan1, txtContent.length()-37, txtContent.length()-31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        txt.setText(ss);
        txt.setHighlightColor(mContext.getResources().getColor(R.color.transparent)); // 设置高亮色为透明（刚开始高亮，等不点击时候就是透明色，所以也透明掉）
        txt.setMovementMethod(LinkMovementMethod.getInstance()); // 不加这个不能点
        // With both flags off, only the yes or no button can close this dialog.
        popupInfo.isDismissOnBackPressed = false;
        popupInfo.isDismissOnTouchOutside = false;

        // The confirm callback runs before dismiss is requested.
        findViewById(R.id.popup_launch_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null)
                    confirmListener.onConfirm();
                dismiss();
            }
        });

        // The cancel callback also runs before dismiss is requested.
        findViewById(R.id.popup_launch_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null)
                    cancelListener.onCancel();
                dismiss();
            }
        });

    }

    //要跳转的地方写在下面
    private void goIntent(String url){
        // Launches AgreementActivity from the constructor's context and passes the address under
        // the "url" key, which the activity must read by that same key.
        Intent intent = new Intent(mContext, AgreementActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }
}
