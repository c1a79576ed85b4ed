/*
 * Bottom sheet for phone login: the user enters a phone number and an SMS code, or picks QQ or
 * WeChat, and each action goes to the caller's OnAuthClickListener. Every clickable view routes to
 * the single onClick switch. Login and the QQ and WeChat buttons require the consent flag isCheck,
 * and both the checkbox and the start of the agreement text toggle it. With isGone set, the popup
 * becomes a forced login: consent is preset, the agreement and other-login rows are hidden, and
 * back press, outside touch and background taps no longer close it. Otherwise it logs a display
 * event and builds the linked agreement text.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnAuthClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.CountDownTimerUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.ChangeSpaceTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取短信页面
 */

public class LoginPopup extends BottomPopupView implements View.OnClickListener{

    private Context context;
    private EditText inputPhoneEdit,inputVerificationCodeEdit;
    private TextView getVerificationCodeTxt,loginBtn,loginTitle,messageTxt;
    private ImageView wechatImg,qqImg,btnCheck;
    /**
     * May be null; every hand-off to it checks for null first.
     */
    private OnAuthClickListener onAuthClickListener;
    private RelativeLayout otherLayout,agreementLayout;
    /**
     * isGone picks forced-login mode and is fixed at construction; isCheck mirrors the checkbox
     * selection and gates login and social login.
     */
    private boolean isGone = false,isCheck = false;

    /**
     * Parameters for the Login_IM analytics event, filled only in normal mode.
     */
    private Map<String, Object> loginEvents = new HashMap<>();

    /**
     * Normal mode: isGone stays false, so the agreement text is built and the display event is
     * logged.
     */
    public LoginPopup(Context context, OnAuthClickListener onAuthClickListener) {
        super(context);
        this.context = context;
        this.onAuthClickListener = onAuthClickListener;
    }

    public LoginPopup(Context context, OnAuthClickListener onAuthClickListener,boolean isGone) {
        super(context);
        this.context = context;
        this.onAuthClickListener = onAuthClickListener;
        this.isGone = isGone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_login_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalLayout();
    }

    private void initalLayout(){
        inputPhoneEdit = findViewById(R.id.login_input_phone);
        inputVerificationCodeEdit = findViewById(R.id.login_input_verificationCode);
        getVerificationCodeTxt = findViewById(R.id.login_get_yzm);
        loginBtn = findViewById(R.id.login_btn);
        qqImg = findViewById(R.id.login_qq_img);
        wechatImg = findViewById(R.id.login_wechat_img);
        messageTxt = findViewById(R.id.login_message_lable);
        otherLayout = findViewById(R.id.login_other_layout);
        agreementLayout = findViewById(R.id.login_agreement_layout);
        loginTitle = findViewById(R.id.login_title_lable);
        btnCheck = findViewById(R.id.login_checkbox);
        // All buttons and the background share this class as their listener, and onClick
        // dispatches on the view id.
        btnCheck.setOnClickListener(this);
        getVerificationCodeTxt.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        qqImg.setOnClickListener(this);
        wechatImg.setOnClickListener(this);
        findViewById(R.id.login_layout).setOnClickListener(this);
        ChangeSpaceTextView loginTitle2 = findViewById(R.id.login_title2_lable);
        loginTitle2.setSpacing(15f);
        if (isGone){
            // Forced mode presets consent, so the hidden agreement row cannot block login.
            isCheck=true;
            loginTitle2.setText(getResources().getString(R.string.login_title4));
            loginTitle.setText(getResources().getString(R.string.login_title3));
            goneView();
            popupInfo.isDismissOnTouchOutside = false;
            popupInfo.isDismissOnBackPressed = false;
        }else {
            // Logs the display event only in normal mode.
            loginEvents.put(EventIDConstant.Login_IM, "登录页展示");
            EventIDConstant.setOnEvent(context, EventIDConstant.Login_IM, loginEvents);
            loginTitle2.setText(getResources().getString(R.string.login_title2));
            // The linked agreement text is built only in normal mode, where its row is visible.
            setMessageText();
        }
    }

    //要跳转的地方写在下面
    private void goIntent(String url){
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void setMessageText(){
        String login_lable1 = context.getResources().getString(R.string.login_lable1);
        String login_lable3 = context.getResources().getString(R.string.login_lable3);
        String login_lable4 = context.getResources().getString(R.string.login_lable4);
        String login_lable5 = context.getResources().getString(R.string.login_lable5);
        // The span positions below depend on this order and on the exact lengths of the four
        // strings. The first 12 chars toggle consent, length-13..length-7 opens the user
        // agreement, and the last 6 open the privacy policy. With 28 chars that is 0..12, 15..21
        // (《用户协议》) and 22..28 (《隐私政策》).
        String txtContent = login_lable1+login_lable3+login_lable4+login_lable5;
        SpannableString ss = new SpannableString(txtContent);
        // The leading 12 characters act as a second checkbox: a tap flips btnCheck's selection and
        // isCheck together, the same toggle as the login_checkbox case in onClick.
        ClickableSpan clickableSpan = new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                if (btnCheck.isSelected()) {
                    btnCheck.setSelected(false);
                    isCheck = false;
                }else {
                    btnCheck.setSelected(true);
                    isCheck = true;
                }
            }
        };
        // Unlike the two links, which are measured from the end, this range is fixed at 0..12, so
        // login_lable1 must start the text and supply those characters.
        ss.setSpan(clickableSpan, 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Draws the consent part in text_6a6a6a, while the two links use colorPrimary.
        UnderlineSpan underlineSpan = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.text_6a6a6a)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ss.setSpan(underlineSpan, 0, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                //跳转用户协议
                goIntent("https://agreements.example/journal/index/user_agreement");
            }
        };
        ss.setSpan(clickableSpan1, txtContent.length()-13, txtContent.length()-7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpan1 = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.colorPrimary)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ss.setSpan(underlineSpan1, txtContent.length()-13, txtContent.length()-7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() { // 设置点击事件
            @Override
            public void onClick(View widget) {
                //跳转隐私协议
                goIntent("https://agreements.example/journal/index/privacy_policy");
            }
        };
        ss.setSpan(clickableSpan2, txtContent.length()-6, txtContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpan2 = new UnderlineSpan(){
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorPrimary)); // 设置文本颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        ss.setSpan(underlineSpan2, txtContent.length()-6, txtContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        messageTxt.setText(ss);
        messageTxt.setHighlightColor(context.getResources().getColor(R.color.transparent)); // 设置高亮色为透明（刚开始高亮，等不点击时候就是透明色，所以也透明掉）
        messageTxt.setMovementMethod(LinkMovementMethod.getInstance()); // 不加这个不能点
    }

    @Override
    public void onClick(View v) {
        // Handles every view registered in initalLayout, chosen by its id.
        switch (v.getId()){
            case R.id.login_get_yzm:
                // Only a valid number starts the countdown on the code button, which runs 60000 ms
                // and ticks every 1000 ms, and then forwards the request.
                if (isMobile()) {
                    //启动倒计时
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getVerificationCodeTxt, 60000, 1000);
                    countDownTimerUtils.start();
                    // The trimmed phone number rides on the view's tag, so the listener's onClick
                    // can read it from the view it receives.
                    v.setTag(inputPhoneEdit.getText().toString().trim());
                    setOnAuthClick(v);
                }
                break;
            case R.id.login_btn:
                new SoundPoolUtil(context).getSoundOne();
                String phone = inputPhoneEdit.getText().toString().trim();
                String verificationCode = inputVerificationCodeEdit.getText().toString();
                // The checks run in order, phone format first and then consent; only when both
                // pass does the listener get the phone and code, and the popup stays open in every
                // case.
                if (!isMobile()) {
                    ToastUtils.showToast("请输入正确的手机号码");
                }else if (!isCheck){
                    ToastUtils.showToast("请先阅读并接受用户协议和隐私政策");
                }else {
                    if (onAuthClickListener != null) {
                        onAuthClickListener.onLoginClick(phone, verificationCode);
                    }
                }
                break;
            case R.id.login_qq_img:
            // QQ and WeChat share one path: after the consent check, the clicked view goes to the
            // listener, which can tell the two apart by its id.
            case R.id.login_wechat_img:
                new SoundPoolUtil(context).getSoundOne();
                if (!isCheck){
                    ToastUtils.showToast("请先阅读并接受用户协议和隐私政策");
                }else {
                    setOnAuthClick(v);
                }
                break;
            // The same toggle as the first span of the agreement text, so the two must be changed
            // together.
            case R.id.login_checkbox:
                if (btnCheck.isSelected()) {
                    btnCheck.setSelected(false);
                    isCheck = false;
                }else {
                    btnCheck.setSelected(true);
                    isCheck = true;
                }
                break;
            case R.id.login_layout:
                // Tapping the background closes the popup only when autoDismiss is on and the
                // popup is not in forced mode.
                if (popupInfo.autoDismiss)
                    if (!isGone)
                        dismiss();
                break;
        }
    }

    private void setOnAuthClick(View view){
        // Null-safe hand-off used by the code request and by the QQ and WeChat buttons.
        if (null!=onAuthClickListener){
            onAuthClickListener.onClick(view);
        }
    }

    /**
     * 验证手机号码
     */
    private boolean isMobile() {
        // Accepts any input of exactly 11 characters and does not check that they are digits:
        // "12345678901" passes, while a 10-char entry fails with the second toast and empty input
        // gets its own toast.
        String mobiles = inputPhoneEdit.getText().toString();
        if (mobiles != null && mobiles.length() < 1) {
            ToastUtils.showToast("请输入手机号码");
            return false;
        } else if (mobiles.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 强制登录界面隐藏掉的view
     */
    private void goneView(){
        agreementLayout.setVisibility(GONE);
        otherLayout.setVisibility(GONE);
    }

}
