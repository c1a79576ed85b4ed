/*
 * Shared base for the app's screens on top of the MVP base activity: click sounds, a loading
 * dialog made on first use, a transparent status bar, pausing or resuming the background music
 * service, and a share listener that toasts the result. The dialog belongs to the screen and is
 * dismissed in onDestroy.
 */
package com.dortanor.littlebearaccount.app.base;

import android.content.Intent;
import android.view.View;

import com.dortanor.littlebearaccount.mvp.ui.dialog.LoadingDialog;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.musiclib.PlayMusicServices;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * Base of the app's screens: click sounds, the loading dialog, the status bar, pausing the
 * background music, and the share callback.
 */
public abstract class LBaseActivity<P extends IPresenter> extends BaseActivity<P> {

    private LoadingDialog loadingDialog;

    /**
     * Public so screens can hand it to share calls: success and error each show a toast, with the
     * error toast showing the throwable's message, while start and cancel do nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public void getSoundOne() {
        // A new SoundPoolUtil is made for every sound played.
        new SoundPoolUtil(this).getSoundOne();
    }

    public void getSoundTwo() {
        new SoundPoolUtil(this).getSoundTwo();
    }

    public LoadingDialog getLoadDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    public void showDialog() {
        // getLoadDialog() creates the dialog when needed, so loadingDialog is non-null on the next
        // line; a finishing screen shows nothing.
        if (!isFinishing() && !getLoadDialog().isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideDialog() {
        // Null when the dialog was never asked for; then there is nothing to dismiss.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setDialogTitle(String title) {
        getLoadDialog().setText(title);
    }

    /**
     * Lays the screen under a transparent status bar and moves needOffsetView below it.
     */
    public void setStatusBar(View needOffsetView) {
        StatusBarUtils.setTransparentForImageView(this, needOffsetView);
    }

    /**
     * Resumes (true) or pauses (false) the background music, when the user has it on.
     */
    public void isOpenMusic(boolean isOpen) {
        // Nothing happens unless "is_open_music" is stored as true, and it defaults to false;
        // otherwise the service gets TYPE_PLAY or TYPE_PAUSE.
        if (SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false)) {
            Intent intent = new Intent(this, PlayMusicServices.class);
            intent.putExtra("type", isOpen ? PlayMusicServices.TYPE_PLAY : PlayMusicServices.TYPE_PAUSE);
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the base teardown runs.
        hideDialog();
        super.onDestroy();
    }
}
