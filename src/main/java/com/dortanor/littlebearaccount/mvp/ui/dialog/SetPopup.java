/*
 * Shows a bottom settings sheet with two panels that take turns on screen: the main settings list
 * and an account-binding panel, switched by the account row and the back button. On creation it
 * reads the sound and music flags from the "sound_music_sp" preferences and shows user counters
 * and QQ/WeChat binding labels from the UserBean. Taps go through one onClick switch. Logout and
 * account cancellation revoke QQ and WeChat authorization and then post EventBus events for other
 * code to act on. Binding fetches platform info, and umAuthListener turns the result into a
 * LoginRequest for popCallBack. Cache clearing runs on a worker thread and reports back through
 * handler.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnAuthClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.CaCheUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Suppresses the lint warning raised because onClick switches on R.id values.
 */
@SuppressLint("NonConstantResourceId")
public class SetPopup extends BottomPopupView implements View.OnClickListener {

    /**
     * Several branches cast this context to Activity, so the popup needs an Activity context for
     * share, cancellation, logout and binding to work.
     */
    private Context context;
    private LinearLayout contentLayout;
    private LinearLayout accountLayout;

    private TextView qq;
    private TextView wechat;
    private TextView bindPhone;
    private TextView back;

    /**
     * Holds the music state that the music row shows; it starts from the stored preference, which
     * is false if no value has been saved yet.
     */
    private boolean isOpenMusic = false;

    private TextView title;
    private TextView title1;
    private TextView title2;
    private TextView setSound;
    private TextView setMusic;
    private TextView openQQ;
    private TextView agreement;
    private TextView privacy;
    private TextView version;
    private TextView accountManager;
    private TextView encourage;
    private TextView clearCash;
    private TextView shareApp;
    private TextView cancellation;
    private TextView exit;
    /**
     * May be null; in that case the counters and the binding labels keep whatever the layout
     * defines.
     */
    private UserBean userBean;
    /**
     * Called only from the version row, so the new-version check itself happens outside this
     * popup.
     */
    private OnAuthClickListener onAuthClickListener;

    public SetPopup(@NonNull Context context, UserBean userBean, OnAuthClickListener onAuthClickListener) {
        super(context);
        this.context = context;
        this.onAuthClickListener = onAuthClickListener;
        this.userBean = userBean;
    }

    /**
     * Set only by the four-argument constructor; if it stays null, successful QQ/WeChat binding
     * results are dropped.
     */
    PopCallBack popCallBack;

    public SetPopup(@NonNull Context context, UserBean userBean, OnAuthClickListener onAuthClickListener, PopCallBack popCallBack) {
        this(context, userBean, onAuthClickListener);
        this.popCallBack = popCallBack;
    }

    /**
     * Receives the LoginRequest built in umAuthListener, passed as Object.
     */
    public interface PopCallBack {
        void OnBindCallBakc(Object obj);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here rather than in the constructor because XPopup inflates
        // getImplLayoutId() before onCreate; every view field is null until then.
        initalLayout();
    }

    private void initalLayout() {
        contentLayout = findViewById(R.id.set_content_layout);
        accountLayout = findViewById(R.id.set_account_layout);

        // The sheet always opens on the main settings panel, whatever panel was showing when it
        // was last dismissed.
        contentLayout.setVisibility(View.VISIBLE);
        accountLayout.setVisibility(View.GONE);

        title = findViewById(R.id.set_title_lable);
        title1 = findViewById(R.id.set_title1);
        title2 = findViewById(R.id.set_title2);

        openQQ = findViewById(R.id.set_open_qq);
        agreement = findViewById(R.id.set_agreement);
        privacy = findViewById(R.id.set_privacy);
        version = findViewById(R.id.set_version);
        accountManager = findViewById(R.id.set_account);
        encourage = findViewById(R.id.set_encourage);
        clearCash = findViewById(R.id.set_clear_cash);
        shareApp = findViewById(R.id.set_share_app);
        cancellation = findViewById(R.id.set_cancellation);
        exit = findViewById(R.id.set_exit);

        qq = findViewById(R.id.bind_qq);
        wechat = findViewById(R.id.bind_wechat);
        bindPhone = findViewById(R.id.bind_phone);
        back = findViewById(R.id.account_back);

        setSound = findViewById(R.id.set_sound);
        setMusic = findViewById(R.id.set_music);

        qq.setOnClickListener(this);
        wechat.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        back.setOnClickListener(this);
        cancellation.setOnClickListener(this);
        exit.setOnClickListener(this);
        openQQ.setOnClickListener(this);
        agreement.setOnClickListener(this);
        privacy.setOnClickListener(this);
        version.setOnClickListener(this);
        accountManager.setOnClickListener(this);
        encourage.setOnClickListener(this);
        clearCash.setOnClickListener(this);
        shareApp.setOnClickListener(this);

        shareApp.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        shareApp.setOnClickListener(this);

        setSound.setOnClickListener(this);
        setMusic.setOnClickListener(this);

        // Sound defaults to on and music to off when no preference has been stored yet.
        boolean is_open_sound = SPUtils.getInstance("sound_music_sp").getBoolean("is_open_sound", true);
        setSound.setSelected(is_open_sound);

        isOpenMusic = SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false);
        setMusic.setSelected(isOpenMusic);

        findViewById(R.id.set_close_img).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SoundPoolUtil(context).getSoundTwo();
                dismiss();
            }
        });

        // Both platforms read 1 as bound and any other value as unbound; the click listener set
        // above stays on a bound row as well.
        if (userBean != null) {
            title1.setText(userBean.getDay() + "");
            title2.setText(userBean.getFurniture() + "");

            if (userBean.getIs_bind_qq() == 1) {
                qq.setText(context.getResources().getString(R.string.set_binded));
            } else {
                qq.setText(context.getResources().getString(R.string.set_bind_qq));
                qq.setOnClickListener(this);
            }

            if (userBean.getIs_bind_wx() == 1) {
                wechat.setText(context.getResources().getString(R.string.set_binded));
            } else {
                wechat.setText(context.getResources().getString(R.string.set_bind_wechat));
                wechat.setOnClickListener(this);
            }
        }
        // Prefixes the app's version name with "v" for display.
        version.setText("v" + AppUtils.getVersionName());
    }

    /**
     * Opens AgreementActivity and hands it the page address in the "url" extra; the agreement and
     * privacy rows use it.
     */
    private void goIntent(String url) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_encourage:// 鼓励一下
                AppUtils.openScore();
                break;
            case R.id.set_clear_cash:// 清除缓存
                try {
                    // The size comes back as a string, and any string starting with "0" counts as
                    // no cache, so only a toast is shown instead of the confirmation popup.
                    String totalCacheSize = CaCheUtil.getInstance(context).getTotalCacheSize();
                    if (totalCacheSize.startsWith("0")) {
                        ToastUtils.showToast("暂无缓存，不需要清理");
                    } else {
                        new XPopup.Builder(context)
                                .asCustom(new BaseViewPopup(context, getResources().getString(R.string.del_cash),
                                        getResources().getString(R.string.hand_del_no),
                                        getResources().getString(R.string.hand_del_sure), new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                ToastUtils.showToast("缓存清理中");
                                                // Deletion runs on its own thread so it does not
                                                // block the UI thread; ClearCache posts to handler
                                                // when it is done.
                                                new Thread(new ClearCache()).start();
                                            }
                                },null)).show();

                    }
                } catch (Exception e) {
                    // A failure while reading the cache size is only printed, and the user sees
                    // nothing.
                    e.printStackTrace();
                }
                break;
            case R.id.set_share_app://推荐给好友
                EventIDConstant.setOnEvent(context, EventIDConstant.share_app_CK);
                ShareActivity.startActivity((Activity) context, false);
                break;
            case R.id.set_cancellation:// 注销
                // The account-cancellation work sits in the OnCancelListener; the
                // OnConfirmListener body is empty.
                new XPopup.Builder(getContext())
                        .asCustom(new BaseViewPopup(getContext(), getResources().getString(R.string.popup_cancellation_content), getResources().getString(R.string.title_confirm), getResources().getString(R.string.title_cancel), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, new OnCancelListener() {

                            @Override
                            public void onCancel() {
                                try {
                                    // Revokes both QQ and WeChat authorization. Results go to
                                    // delAuthListener, which ignores them. Exceptions such as a
                                    // failed Activity cast are caught, so the event post and
                                    // dismiss below still run.
                                    UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.QQ, delAuthListener);
                                    UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, delAuthListener);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Posts an empty string under the "exit_cancellation" tag;
                                // EventBus subscribers on that tag do the actual account
                                // cancellation.
                                EventBus.getDefault().post("", "exit_cancellation");
                                dismiss();
                            }
                        })).show();
                break;
            case R.id.set_account:
                // Switches to the account panel and swaps the title for the back button;
                // account_back reverses all four changes.
                accountLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                new SoundPoolUtil(context).getSoundOne();
                break;
            case R.id.account_back:
                contentLayout.setVisibility(View.VISIBLE);
                accountLayout.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                new SoundPoolUtil(context).getSoundTwo();
                break;
            case R.id.set_exit://退出登录
                try {
                    UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.QQ, delAuthListener);
                    UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, delAuthListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posts true under the "exit" tag after the same revocation as cancellation,
                // leaving the logout itself to subscribers.
                EventBus.getDefault().post(true, "exit");
                dismiss();
                break;
            case R.id.set_open_qq:
                // The QQ group to open comes from the AppConstant singleton.
                OtherUtils.toQQGroup(getContext(), AppConstant.getInstance().getQqGroup());
                break;
            case R.id.set_agreement://用户协议
                goIntent("https://docs.example/journal/index/user_agreement");
                break;
            case R.id.set_privacy://隐私政策
                goIntent("https://docs.example/journal/index/privacy_policy");
                break;

            case R.id.set_version:
                ToastUtils.showToast("新版本检测中...");
                // The "checking" toast appears even when no listener was given, in which case
                // nothing else happens.
                if(onAuthClickListener != null){
                    onAuthClickListener.onClick(v);
                }
                break;

            // 账号绑定
            case R.id.bind_qq: {
                // isNeedAuthOnGetUserInfo(true) makes the share SDK run authorization before
                // returning user info. The config is set on the shared UMShareAPI instance, so it
                // also applies to later calls.
                UMShareConfig umShareConfig = new UMShareConfig();
                umShareConfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(context).setShareConfig(umShareConfig);
                UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, umAuthListener);
                break;
            }
            case R.id.bind_wechat: {
                UMShareConfig umShareConfig = new UMShareConfig();
                umShareConfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(context).setShareConfig(umShareConfig);
                UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            }
            case R.id.bind_phone:

                break;

            case R.id.set_sound:
                // 按下的时候
                SPUtils.getInstance("sound_music_sp").put("is_open_sound", !setSound.isSelected());
                setSound.setSelected(!setSound.isSelected());
                break;
            case R.id.set_music:
                // Flips the music state, broadcasts the new value under "stop_or_play_music" so a
                // subscriber can start or stop playback, then updates the row and saves the value.
                if (setMusic.isSelected()) {
                    isOpenMusic = false;
                } else {
                    isOpenMusic = true;
                }
                EventBus.getDefault().post(isOpenMusic, "stop_or_play_music");
                setMusic.setSelected(isOpenMusic);
                SPUtils.getInstance("sound_music_sp").put("is_open_music", isOpenMusic);

                break;
        }
    }

    /**
     * Ignores the message contents: any message delivered to handler shows the completion toast.
     */
    private void handleMessage(Message message) {
        ToastUtils.showToast("缓存清理完成");
    }

    /**
     * Clears the cache, waits 1.5 seconds, then reads the size again. Completion is reported only
     * if the new size string starts with "0"; otherwise, and on any exception, the user gets no
     * further message.
     */
    private class ClearCache implements Runnable {

        @Override
        public void run() {
            try {
                CaCheUtil.getInstance(context).clearAllCache();
                Thread.sleep(1500);
                String totalCacheSize = CaCheUtil.getInstance(context).getTotalCacheSize();
                if (totalCacheSize.startsWith("0")) {
                    // Completion goes through handler so the toast is shown on handler's thread
                    // instead of this worker thread.
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_setting_layout;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that runs this field initializer,
     * which is the thread that builds the popup.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            SetPopup.this.handleMessage(msg);
        }
    };

    /**
     * Every callback is empty, so the results of revoking authorization are never reported.
     */
    private UMAuthListener delAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onComplete(SHARE_MEDIA shareMedia, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int i) {

        }
    };

    /**
     * Handles the result of the getPlatformInfo calls made by the two binding rows.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            try {

                // QQ requests use from 3 and WeChat uses from 2; only WeChat also sets country.
                // All fields come from the SDK's user-info map. Any other platform gets an
                // unfilled request that is still passed on.
                LoginRequest loginRequest = new LoginRequest();
                if (media == SHARE_MEDIA.QQ) {// qq 登录授权成功
                    loginRequest.setFrom(3);
                    loginRequest.setName(map.get("name"));
                    loginRequest.setFlag(map.get("uid"));
                    loginRequest.setAvatar(map.get("iconurl"));
                    loginRequest.setGender(map.get("gender"));
                    loginRequest.setCity(map.get("city"));
                    loginRequest.setProvince(map.get("province"));
                } else if (media == SHARE_MEDIA.WEIXIN) {// 微信授权登录成功
                    loginRequest.setFrom(2);
                    loginRequest.setName(map.get("name"));
                    loginRequest.setFlag(map.get("uid"));
                    loginRequest.setAvatar(map.get("iconurl"));
                    loginRequest.setGender(map.get("gender"));
                    loginRequest.setCity(map.get("city"));
                    loginRequest.setProvince(map.get("province"));
                    loginRequest.setCountry(map.get("country"));
                }

                // The popup does not change the binding labels itself; the callback owner handles
                // the bind.
                if (popCallBack != null) {
                    popCallBack.OnBindCallBakc(loginRequest);
                }

            } catch (Exception e) {
                // A failure here, for example a null map, shows a toast naming the platform; for
                // any other platform the name is left blank.
                e.printStackTrace();
                ToastUtils.showToast("绑定" + (media == SHARE_MEDIA.QQ ? "QQ" : media == SHARE_MEDIA.WEIXIN ? "微信" : "") + "失败，请检查您的使用环境");
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Appends the SDK error message to the authorization-failed toast.
            ToastUtils.showToast("授权失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showToast("授权取消");
        }
    };

}
