/*
 * Shows a bottom popup with a supplied image and share options, forwarding each choice to an
 * OnShareListener. Each share button plays a sound and, only when a listener exists, calls its
 * callback and closes the popup. The cancel button and a tap on the outer share_layout both call
 * onCancel and close only when the popup's autoDismiss option is set.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;

//设置Popupwindow的类
public class ShareMoodPopup extends BottomPopupView {
    private Context mContext;
    private OnShareListener onShareListener;
    private ImageView mImage;
    private Bitmap bitmap;
    /**
     * bitmap and listener may be null; a null bitmap leaves the image view with its layout
     * default, and a null listener makes the share buttons only play a sound.
     */
    public ShareMoodPopup(Context context,Bitmap bitmap,OnShareListener onShareListener) {
        super(context);
        this.mContext = context;
        this.bitmap = bitmap;
        this.onShareListener = onShareListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share_mood;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mImage = (ImageView) findViewById(R.id.share_mood_image);
        if (bitmap != null){
            mImage.setImageBitmap(bitmap);
        }
        findViewById(R.id.share_qq_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onQQ();
                    // dismiss sits inside the null check, so without a listener the popup stays
                    // open after a share tap.
                    dismiss();
                }
            }
        });
        findViewById(R.id.share_wechat_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onWeChat();
                    dismiss();
                }
            }
        });
        findViewById(R.id.share_WeChatMoments_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onWeChatMoments();
                    dismiss();
                }
            }
        });
        findViewById(R.id.share_pic_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundOne();
                if(onShareListener!=null){
                    onShareListener.onSavePic();
                    dismiss();
                }
            }
        });



        findViewById(R.id.share_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(mContext).getSoundTwo();
                //回退
                if(onShareListener!=null){
                    onShareListener.onCancel();
                }
                if (popupInfo.autoDismiss) dismiss();
            }
        });
        // Handled like the cancel button, but without playing a sound.
        findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击空白
                if(onShareListener!=null){
                    onShareListener.onCancel();
                }
                if (popupInfo.autoDismiss) dismiss();
            }
        });
    }
}
