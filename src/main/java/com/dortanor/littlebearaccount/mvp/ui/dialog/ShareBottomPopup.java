/*
 * Shows a bottom share sheet with QQ, WeChat, WeChat Moments and save-picture buttons. Each of
 * these plays the tap sound and calls the matching OnShareListener method, leaving the sheet open
 * so the listener decides what happens next. The bottom button is relabelled as cancel: it plays
 * the closing sound, calls onCancel and dismisses if XPopup's autoDismiss is set. A tap on the
 * sheet's outer layout dismisses under the same rule but calls no listener method. If no listener
 * is given, the buttons only play sounds.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

public class ShareBottomPopup extends BottomPopupView {

    private Context mContext;
    private ImageView qqImg;
    private ImageView weChatImg;
    private ImageView weChatMomentImg;
    private ImageView picImg;
    private TextView complete;
    private OnShareListener onShareListener;

    public ShareBottomPopup(@NonNull Context context, OnShareListener onShareListener) {
        super(context);
        this.mContext = context;
        this.onShareListener = onShareListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void initalViews() {
        qqImg = findViewById(R.id.share_qq_btn);
        weChatImg = findViewById(R.id.share_wechat_btn);
        weChatMomentImg = findViewById(R.id.share_WeChatMoments_btn);
        picImg = findViewById(R.id.share_pic_btn);
        complete = findViewById(R.id.share_complete_btn);
        // Replaces whatever the layout sets on this button with the cancel text "取消".
        complete.setText("取消");
        qqImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                // With a null listener the tap only plays the sound; the sheet stays open.
                if (onShareListener != null) {
                    onShareListener.onQQ();
                }
            }
        });
        weChatImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if (onShareListener != null) {
                    onShareListener.onWeChat();
                }
            }
        });
        weChatMomentImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if (onShareListener != null) {
                    onShareListener.onWeChatMoments();
                }
            }
        });
        picImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if (onShareListener != null) {
                    onShareListener.onSavePic();
                }
            }
        });

        // This is the same view as complete, found again by id.
        findViewById(R.id.share_complete_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundTwo();
                // onCancel runs before dismissal, so the listener acts while the sheet is still
                // showing.
                if (onShareListener != null) {
                    onShareListener.onCancel();
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });

        // A tap on the outer layout closes the sheet without a sound and without calling onCancel.
        findViewById(R.id.share_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_bottom;
    }
}
