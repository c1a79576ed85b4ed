/*
 * Shows an exit confirmation popup with an advert slot. onCreate fills exitContainer with an ad
 * when AdvertUtils says ads are on, choosing the provider by ad type. The sure button plays one
 * sound, calls confirmListener and dismisses. The cancel button plays another sound and only
 * dismisses. onDismiss removes the ad views and drops the container.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

public class ExitPopup extends CenterPopupView {
    private ViewGroup exitContainer;
    private Activity activity;
    /**
     * Called only from the sure button; it may be null, in which case that button just closes.
     */
    OnConfirmListener confirmListener;

    public ExitPopup(Activity context, OnConfirmListener confirmListener) {
        super(context);
        activity = context;
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exit_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        exitContainer = findViewById(R.id.exit_container);
        if (AdvertUtils.isOpenAdvert()) {
            // Putting the constant first means a null ad type falls to the else branch instead of
            // throwing.
            if ("CSJ".equals(AdvertUtils.getADType())) {
                //显示穿山甲
                new TTVfHelper(activity).getBanner(exitContainer);
            } else {
                //显示广点通
                AdvertHelper helper = new AdvertHelper(activity);
                // Otherwise AdvertHelper shows a native ad in the same container.
                helper.showNative(exitContainer, false);
            }
        }

        findViewById(R.id.exit_sure_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(activity).getSoundOne();
                if (confirmListener != null) {
                    // The listener runs before dismiss(), so it acts while the popup is still
                    // showing.
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        findViewById(R.id.exit_cancel_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(activity).getSoundTwo();
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (exitContainer != null) {
            // Clearing the container releases the ad views; the null check covers a dismiss that
            // happens before onCreate has found it.
            exitContainer.removeAllViews();
        }
        exitContainer = null;
    }



}
