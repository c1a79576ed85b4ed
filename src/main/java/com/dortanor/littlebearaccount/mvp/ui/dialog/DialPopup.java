/*
 * Shows the result of a capsule draw from a DrawOperationBean: a message chosen by draw type and
 * replacement flag, the item name and its image. When is_replace is non-zero, the replacement name
 * and cover are shown instead of the drawn ones. The single button plays a sound and closes the
 * popup only when XPopup's autoDismiss option is on.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.DrawOperationBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

/**
 * 描 述 : 扭蛋提示框
 */

public class DialPopup extends CenterPopupView {


    private Context context;
    private ImageView mPropImg;
    private TextView mMsg;
    private TextView mName;
    private DrawOperationBean bean;

    public DialPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DialPopup(@NonNull Context context, DrawOperationBean bean) {
        this(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void initalViews() {
        mPropImg = findViewById(R.id.popup_dial_img);
        mMsg = findViewById(R.id.popup_dial_msg);
        mName = findViewById(R.id.popup_dial_name);
        if (bean != null) {
            // is_replace 0 picks message 3, 4 or 0 for type 3, 4 or anything else; a non-zero
            // value picks message 1 or 2 for types 3 and 4, and other types leave mMsg unchanged.
            if (bean.getIs_replace() == 0) {
                if (bean.getType() == 3) {
                    mMsg.setText(R.string.dial_popup_msg_3);
                } else if (bean.getType() == 4) {
                    mMsg.setText(R.string.dial_popup_msg_4);
                } else {
                    mMsg.setText(R.string.dial_popup_msg_0);
                }
            } else {
                if (bean.getType() == 3) {
                    mMsg.setText(R.string.dial_popup_msg_1);
                } else if (bean.getType() == 4) {
                    mMsg.setText(R.string.dial_popup_msg_2);
                }
            }
            // A leading space separates the name from the message, e.g. name "A" shows " A".
            mName.setText(" " + (bean.getIs_replace() == 0 ? bean.getName() : bean.getReplace_name()));
            GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getIs_replace() == 0 ? bean.getCover() : bean.getReplace_cover(), mPropImg);
        }


        findViewById(R.id.popup_dial_btn).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                new SoundPoolUtil(context).getSoundOne();
                // With autoDismiss off, the tap only plays the sound and the popup stays open.
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_dial;
    }
}
