/*
 * Shows a loading popup with an animated GIF, a progress bar and a percent label. Callers push
 * progress through setPro. Every dismissal, whatever its cause, calls the OnCancelListener given
 * to the constructor.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.dortanor.littlebearaccount.R;

/**
 * Gif format loading.
 */
public class GifLoadingPopup extends CenterPopupView {

    private ImageView mLoadingImage;
    private ProgressBar mPro;
    private TextView mProTv;
    private Context context;
    private OnCancelListener onCancelListener;

    public GifLoadingPopup(Context context, OnCancelListener listener) {
        super(context);
        this.context = context;
        this.onCancelListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_gif_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLoadingImage = findViewById(R.id.popup_gif_loading_iv);
        mPro = findViewById(R.id.popup_gif_pro);
        mProTv = findViewById(R.id.popup_gif_pro_tv);
        // Progress starts at zero each time the view is created.
        mPro.setProgress(0);
        //显示gif图片
        Glide.with(context)
                .asGif()
                .load(R.drawable.ic_loading_gif)
                .into(mLoadingImage);
    }

    /**
     * Sets the bar and the label, e.g. 42 gives "42%". Before onCreate both views are null and the
     * call changes nothing.
     */
    public void setPro(int pro) {
        if (mPro != null)
            mPro.setProgress(pro);
        if (mProTv != null)
            mProTv.setText(pro + "%");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // This runs on every dismiss, including one the caller starts after loading ends, so the
        // listener cannot tell a user cancel from a normal close.
        if (onCancelListener != null)
            onCancelListener.onCancel();
    }
}
