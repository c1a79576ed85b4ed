/*
 * Share screen that draws a QR code for the app's download address, then lets the user share a
 * bitmap of shareLayout through the Umeng share SDK or save it to the device's media store. Dagger
 * injects the SharePresenter through setupActivityComponent, ButterKnife fills the @BindView
 * fields, and initData reads the isTask flag and draws the code. Launched as a task, a successful
 * share posts a get_task_reward event on the simple EventBus. onActivityResult forwards results to
 * the SDK and onDestroy releases it.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.di.component.DaggerShareComponent;
import com.dortanor.littlebearaccount.mvp.contract.ShareContract;
import com.dortanor.littlebearaccount.mvp.presenter.SharePresenter;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ZxingUtils;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * Description:分享页
 * ================================================
 */
public class ShareActivity extends LBaseActivity<SharePresenter> implements ShareContract.View {


    @BindView(R.id.share_close_img)
    ImageView shareCloseImg;
    @BindView(R.id.share_qq_btn)
    ImageView shareQqBtn;
    @BindView(R.id.share_wechat_btn)
    ImageView shareWechatBtn;
    @BindView(R.id.share_WeChatMoments_btn)
    ImageView shareWeChatMomentsBtn;
    @BindView(R.id.share_pic_btn)
    ImageView sharePicBtn;
    @BindView(R.id.share_qrCode_img)
    ImageView shareQrCodeImg;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.share_launcher_img)
    ImageView shareLauncherImg;

    /**
     * Set from the isTask extra in initData. A successful share posts the task-reward event only
     * when this is true.
     */
    private boolean isTaskView = false;

    /**
     * Pass true when the share should count toward a task reward; initData reads the extra back
     * under the same "isTask" key.
     */
    public static void startActivity(Activity activity,boolean isTask){
        Intent intent = new Intent(activity,ShareActivity.class);
        intent.putExtra("isTask",isTask);
        activity.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects the
        // presenter field via ShareActivity_MembersInjector.
        DaggerShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Only returns the layout id. activity_share must contain every view bound in
        // ShareActivity_ViewBinding, or binding throws.
        return R.layout.activity_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        try {
            // Falls back to false when the extra is absent, for example when the screen is started
            // without startActivity(Activity, boolean).
            isTaskView = getIntent().getBooleanExtra("isTask",false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stored version_path gets the build's UMENG_CHANNEL metadata appended as a query
        // parameter; for example, path P and channel C give P?Channel=C.
        String url = SPUtils.getInstance().getString("version_path") + "?Channel=" + AppChannelUtil.getMetaData(this, "UMENG_CHANNEL");
        // Encodes the URL at 60dp converted to pixels and also passes the launcher icon bitmap
        // decoded from resources.
        Bitmap qrCodeBitmap = ZxingUtils.createQRCode(url, DensityUtils.dp2px(60.0F),
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        shareQrCodeImg.setImageBitmap(qrCodeBitmap);

        // Gives the launcher image the same 60dp square as the QR code. The cast requires that
        // view's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shareLauncherImg.getLayoutParams();
        lp.width = DensityUtils.dp2px(60.0F);
        lp.height = DensityUtils.dp2px(60.0F);
        shareLauncherImg.setLayoutParams(lp);
    }


    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.share_close_img, R.id.share_qq_btn, R.id.share_wechat_btn, R.id.share_WeChatMoments_btn, R.id.share_pic_btn})
    public void onViewClicked(View view) {
        // Each button plays getSoundOne before acting, and close plays getSoundTwo. Any other id
        // falls to default and is ignored.
        switch (view.getId()) {
            case R.id.share_close_img:
                getSoundTwo();
                killMyself();
                break;
            case R.id.share_qq_btn:
                getSoundOne();
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.share_wechat_btn:
                getSoundOne();
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_WeChatMoments_btn:
                getSoundOne();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_pic_btn:
                getSoundOne();
                try {
                    // Saves the same shareLayout bitmap the share buttons send, named share_ plus
                    // the current milliseconds plus .png. Any exception shows a save-failed toast
                    // instead of crashing.
                    BitmapUtils.putBitmapToMedia(ShareActivity.this
                            , "share_" + System.currentTimeMillis() + ".png"
                            , BitmapUtils.convertViewToBitmap(shareLayout));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("保存图片失败");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can report the outcome of shares that
        // returned from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the share SDK's resources for this context. An exception here is only
            // logged, so teardown continues.
            UMShareAPI.get(this).release();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts shareLayout, including the QR code and icon set in initData, to a bitmap and shares
     * it to the given platform. The loading dialog shows on start and hides on result, error and
     * cancel alike.
     */
    private void share(SHARE_MEDIA platform) {
        Bitmap tempBit = BitmapUtils.convertViewToBitmap(shareLayout);
        UMImage image = new UMImage(ShareActivity.this, tempBit);
        ShareAction sAction = new ShareAction(ShareActivity.this);
        sAction.setPlatform(platform).withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoading();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        hideLoading();
                        // Only a successful result counts toward the task; error and cancel just
                        // hide the dialog. The event carries 0 under the tag get_task_reward,
                        // which subscribers must match.
                        if (isTaskView){
                            //做任务奖励发放
                            EventBus.getDefault().post(0,"get_task_reward");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        hideLoading();
                    }
                }).share();
    }
}
