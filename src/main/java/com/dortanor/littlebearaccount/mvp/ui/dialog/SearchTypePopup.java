/*
 * Attached popup that lets the user pick a search type, reports the choice through the two xpopup
 * listeners and then closes. The listeners serve as plain callbacks: the name option calls
 * onCancel and the id option calls onConfirm.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;

public class SearchTypePopup extends AttachPopupView {

    OnCancelListener onCancelListener;
    OnConfirmListener onConfirmListener;

    /**
     * With this constructor both listeners stay null, so a choice only closes the popup.
     */
    public SearchTypePopup(Context context) {
        super(context);
    }

    public SearchTypePopup(Context context, OnCancelListener onCancelListener, OnConfirmListener onConfirmListener) {
        this(context);
        this.onCancelListener = onCancelListener;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.popup_name).setOnClickListener(new OnMultiClickListener() {//名称查询
            @Override
            public void onMultiClick(View v) {
                if (onCancelListener != null)
                    onCancelListener.onCancel();
                dismiss();
            }
        });

        // The id option maps to onConfirm, so swapping the two mappings would swap what callers
        // receive.
        findViewById(R.id.popup_id).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onConfirmListener != null)
                    onConfirmListener.onConfirm();
                dismiss();
            }
        });

    }

}
