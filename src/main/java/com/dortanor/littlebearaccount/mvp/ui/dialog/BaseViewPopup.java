/*
 * Generic centered confirm/cancel dialog whose message is rendered as HTML and whose two button
 * labels come from the constructor. The right button plays one sound, runs the confirm listener
 * and dismisses. The left button plays another sound, runs the cancel listener and dismisses. Back
 * press is turned off, so one of the two buttons has to close it.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 描 述 : 基本确认取消pop
 */

public class BaseViewPopup extends CenterPopupView {
    TextView mContent, btLeft, btRight;
    OnConfirmListener confirmListener;
    OnCancelListener cancelListener;
    String content, left, right;
    private Context context;

    public BaseViewPopup(@NonNull Context context, String content, String left, String right,
                         OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.context = context;
        this.content = content;
        this.left = left;
        this.right = right;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mContent = findViewById(R.id.popup_content);
        btLeft = findViewById(R.id.popup_left_bt);
        btRight = findViewById(R.id.popup_right_bt);
        try {
            // Parsed as HTML so the message may carry markup; any exception here is printed and
            // the text view keeps its previous text, while the buttons below are still labelled
            // and wired.
            mContent.setText(Html.fromHtml(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        btLeft.setText(left);
        btRight.setText(right);
        // With back-press dismissal off, only the two buttons close this dialog.
        popupInfo.isDismissOnBackPressed = false;
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(context).getSoundOne();
                // Listeners are optional; a null one is skipped but the popup still dismisses.
                if (confirmListener != null) confirmListener.onConfirm();
                dismiss();
            }
        });
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(context).getSoundTwo();
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_base_view;
    }
}
