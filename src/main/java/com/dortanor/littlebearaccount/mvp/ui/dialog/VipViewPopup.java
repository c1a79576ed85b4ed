/*
 * Centered popup with two buttons, each of which plays a sound and dismisses it. The open button
 * also logs an event and starts VipActivity when the context is an activity. onDismiss then hands
 * control back to the caller's listener, which is cleared before it is called.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 每日开通会员提示: "later" closes it, "open VIP" opens VipActivity. The listener runs once when
 * the popup goes away, however it is closed (the home screen then shows the sign-in popup).
 */
public class VipViewPopup extends CenterPopupView {
    private Context context;
    private OnConfirmListener confirmListener;

    public VipViewPopup(@NonNull Context context, OnConfirmListener confirmListener) {
        super(context);
        this.context = context;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.popup_vip_close).setOnClickListener(v -> {
            new SoundPoolUtil(context).getSoundTwo();
            dismiss();
        });
        findViewById(R.id.popup_vip_open).setOnClickListener(v -> {
            new SoundPoolUtil(context).getSoundOne();
            // The event is logged before the context check, so it counts even if no screen opens.
            EventIDConstant.setOnEvent(context, EventIDConstant.Vip_enter_Window);
            // Only an Activity context can start VipActivity here; with any other context the
            // popup just closes.
            if (context instanceof Activity) {
                VipActivity.startActivity((Activity) context);
            }
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (confirmListener != null) {
            // The field is cleared before the call, so a second onDismiss finds null and the
            // listener runs at most once.
            OnConfirmListener listener = confirmListener;
            confirmListener = null;
            listener.onConfirm();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_vip_view;
    }
}
