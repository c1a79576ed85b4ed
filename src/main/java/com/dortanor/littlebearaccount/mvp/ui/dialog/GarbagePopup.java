/*
 * Asks the user to confirm an action with two buttons. The right button plays sound one, calls
 * confirmListener if set and dismisses. The left button plays sound two and only dismisses, so the
 * listener hears only the confirm choice.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 是否扔垃圾存钱
 */
public class GarbagePopup extends CenterPopupView {
    /**
     * It may be null; then confirming just closes the popup like cancel, apart from the sound.
     */
    OnConfirmListener confirmListener;
    private Context context;

    public GarbagePopup(Context context, OnConfirmListener confirmListener) {
        super(context);
        this.context = context;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_garbage_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.popup_right_bt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SoundPoolUtil is made on each click, from the context given to the
                // constructor.
                new SoundPoolUtil(context).getSoundOne();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        findViewById(R.id.popup_left_bt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(context).getSoundTwo();
                dismiss();
            }
        });
    }
}
