/*
 * Shows a bottom popup for resetting a password with a phone number, a verification code and a new
 * password. Asking for a code checks the phone, starts a countdown on the code button and passes
 * the phone to UpdatePwdCallBack.getCode. Confirming checks the phone and a 4-character password,
 * then hands all three values to OnConfirm. The popup sends no request itself; every request goes
 * through the callback.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.CountDownTimerUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

public class UPdatePwdPopup extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private TextView confirmBtn,getVerificationCodeTxt;
    private EditText inputPhoneEdit,inputVerificationCodeEdit,inputNewPwd;
    private ImageView closeImg;
    /**
     * May be null; then no code is requested, and confirm never dismisses the popup.
     */
    private UpdatePwdCallBack callBack;


    public UPdatePwdPopup(Context context, UpdatePwdCallBack callBack){
        super(context);
        this.context=context;
        this.callBack=callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalLayout();
    }

    private void initalLayout() {
        inputPhoneEdit=findViewById(R.id.input_phone);
        inputVerificationCodeEdit=findViewById(R.id.input_verificationCode);
        getVerificationCodeTxt=findViewById(R.id.get_code);
        inputNewPwd=findViewById(R.id.input_newPwd);
        confirmBtn=findViewById(R.id.update_confirm);
        closeImg=findViewById(R.id.close_img);

        // One listener serves all three views, and onClick dispatches by view id.
        getVerificationCodeTxt.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        closeImg.setOnClickListener(this);

    }
    
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_update_pwd_view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_img://关闭按钮
                SoundPoolUtil soundPoolUtil = new SoundPoolUtil(context);
                soundPoolUtil.getSoundTwo();
                dismiss();
                break;

            case R.id.get_code://获取验证码
                if(isMobile()) {
                    // The countdown runs for 60000 ms with a 1000 ms tick and is started before
                    // the callback is asked for the code.
                    CountDownTimerUtils countDownTimerUtils =new CountDownTimerUtils(getVerificationCodeTxt, 60000, 1000);
                    countDownTimerUtils.start();
                    String phone=inputPhoneEdit.getText().toString().trim();
                    view.setTag(phone);
                    if(callBack!=null){
                        callBack.getCode(phone);
                    }
                }
                break;

            case R.id.update_confirm://确定按钮
                SoundPoolUtil soundPoolUtil1 = new SoundPoolUtil(context);
                soundPoolUtil1.getSoundOne();
                String phone=inputPhoneEdit.getText().toString().trim();
                String verificationCode=inputVerificationCodeEdit.getText().toString();
                String newPwd=inputNewPwd.getText().toString();
                // On a bad phone, isMobile has already shown its own toast, so this branch shows a
                // second one right after it.
                if(!isMobile()) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // Only the length is checked, so exactly 4 characters of any kind pass; the
                // verification code is not checked at all and is passed untrimmed.
                if(newPwd==null||newPwd.length()!=4) {
                    ToastUtils.showToast("新密码输入有误，请重新输入4位数字的密码");
                    return;
                }

                // The popup closes only after the callback has taken the values.
                if(callBack!=null){
                    callBack.OnConfirm(phone,verificationCode,newPwd);
                    dismiss();
                }
                break;

        }

    }

    /**
     * Checks only that the trimmed phone is non-empty and exactly 11 characters long, showing a
     * toast for whichever test fails; "1380000" fails on length, while any 11 characters pass.
     */
    private boolean isMobile() {
        String phone =inputPhoneEdit.getText().toString().trim();

        if (phone!=null&&phone.length()<1) {
            ToastUtils.showToast("请输入手机号码");
            return false;
        }

        if (phone.length()!=11) {
            ToastUtils.showToast("请输入正确的手机号码");
            return false;
        }

        return true;

    }

    /**
     * Implemented by the host: getCode is called after the phone check passes, and OnConfirm after
     * both the phone and password checks pass.
     */
    public interface UpdatePwdCallBack {
        void OnConfirm(String phone,String verificationCode,String newPwd);
        void getCode(String phone);
    }

}
