/*
 * Shows a bottom sheet holding a NumLockPanel PIN pad. When the panel reports a finished PIN, it
 * is passed to the OnInputListener, and the sheet then closes if XPopup's autoDismiss is set. The
 * close button plays the closing sound and dismisses under the same rule. The listener can come
 * from the constructor or setInputListener.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.widget.NumLockPanel;

public class SetPwdPopup extends BottomPopupView {

    private NumLockPanel numLockPanel;
    private Context context;
    private OnInputListener onInputListener;


    /**
     * Leaves context and the listener null; a listener can still be added through setInputListener
     * before input finishes.
     */
    public SetPwdPopup(@NonNull Context context) {
        super(context);
    }

    public SetPwdPopup(@NonNull Context context, OnInputListener onInputListener) {
        super(context);
        this.context = context;
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void initalViews() {
        numLockPanel = findViewById(R.id.set_pwd_nlp);
        numLockPanel.setInputListener(new NumLockPanel.InputListener() {
            @Override
            public void inputFinish(String pin) {
                if (onInputListener != null) {
                    // The listener is called before dismissal, so it sees the PIN while the popup
                    // is still showing.
                    onInputListener.inputFinish(pin);
                }
                // When autoDismiss is false the sheet stays open, and the caller must dismiss it.
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
        findViewById(R.id.close_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(context).getSoundTwo();
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    public void setInputListener(OnInputListener inputListener) {
        onInputListener = inputListener;
    }

    public interface OnInputListener {
        void inputFinish(String inputPwd);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_set_pwd_view;
    }

}
