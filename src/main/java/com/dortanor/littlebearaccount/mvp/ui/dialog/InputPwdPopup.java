/*
 * Password entry popup built on SetPwdPopup, with its own layout and a NumLockPanel. A finished
 * input goes to OnInputListener.inputFinish. The forget action goes to forgetPwd. The close icon
 * only dismisses. Every dismiss here depends on popupInfo.autoDismiss, so with it off the caller
 * must close the popup.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.widget.NumLockPanel;

/**
 * 输入密码
 */
public class InputPwdPopup extends SetPwdPopup {

    private NumLockPanel numLockPanel;
    private OnInputListener onInputListener;

    public InputPwdPopup(Context context,OnInputListener inputListener) {
        super(context);
        this.onInputListener = inputListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_input_pwd_view;
    }

    @Override
    protected void onCreate() {
        // SetPwdPopup's onCreate runs first, before the panel is found in this popup's layout.
        super.onCreate();
        numLockPanel = findViewById(R.id.set_pwd_nlp);
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void inputFinish(String pwd) {
                // The password reaches the listener before any dismiss.
                if (onInputListener != null)
                    onInputListener.inputFinish(pwd);
                if (popupInfo.autoDismiss)
                    dismiss();
            }
        });
        numLockPanel.setForgetListener(new NumLockPanel.OnForgetListener() {
            @Override
            public void onForget() {
                // Here the order is reversed: the popup dismisses before forgetPwd runs.
                if (popupInfo.autoDismiss)
                    dismiss();
                if (onInputListener != null)
                    onInputListener.forgetPwd();
            }
        });
        findViewById(R.id.close_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing gives the listener no callback, so the caller learns of it only through
                // dismiss handling elsewhere.
                if (popupInfo.autoDismiss)
                    dismiss();
            }
        });
    }
    /**
     * inputFinish receives the entered password; forgetPwd is called when the panel reports the
     * forget action.
     */
    public interface OnInputListener {
        void inputFinish(String pwd);

        void forgetPwd();
    }
}
