/*
 * Runs the app's main screen: a bottom menu switches one container between a home fragment and a
 * user fragment, and a center add button opens template creation. Most entry points first pass
 * isAgree (the agreement popup, stored in the "FirstAPP" prefs) and then the "login_status" flag,
 * falling back to a login popup whose phone, QQ and WeChat paths all end in the presenter's
 * userLogin. MainContract.View callbacks such as isBindPhone, loginState and updateVersion carry
 * results back into this screen. Background music runs in a separate service driven by type codes
 * 1, 2 and 3. Event-bus subscribers let other screens toggle the menu, open login, log out or
 * return home.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.BaseApp;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.umeng.PushHelper;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.di.component.DaggerMainComponent;
import com.dortanor.littlebearaccount.mvp.contract.MainContract;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.Student;
import com.dortanor.littlebearaccount.mvp.presenter.MainPresenter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.ExitPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.LaunchPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.LoginPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.VersionPopup;
import com.dortanor.littlebearaccount.mvp.ui.fragment.HomeFragment;
import com.dortanor.littlebearaccount.mvp.ui.fragment.UserFragment;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnAuthClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ClearOldDataHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.DraftContinueHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.NotificationsUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.Utils;
import com.dortanor.musiclib.ForegroundCallbacks;
import com.dortanor.musiclib.PlayMusicServices;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends LBaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_layout)
    FrameLayout mainLayout;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.rl_menu)
    RelativeLayout rlMenu;
    /**
     * The fragment currently shown in mainLayout; switchContent compares against it to decide
     * between add, hide and show, and it stays null until the first switch.
     */
    private Fragment mContent;
    private HomeFragment homeFragment;

    private UserFragment userFragment;
    private Map<String, Object> loginEvents = new HashMap<>(); //登录点击事件
    private Map<String, Object> smsEvents = new HashMap<>(); //获取验证码
    /**
     * Kept so loginState can dismiss it after a successful login and isBindPhone can dismiss it
     * before showing the bind popup.
     */
    private BasePopupView loginPopup;
    /**
     * Besides being dismissed on login, while this popup is on screen onKeyDown lets the back key
     * through instead of offering to exit.
     */
    private BasePopupView bindPhonePopup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    /**
     * Shows the enable-notifications prompt only when notifications are off. If the user has never
     * cancelled it (stored time 0 or absent), it always shows. Otherwise it shows once at least
     * two whole days have passed, since the difference is divided as milliseconds per day with
     * integer division. For example, 50 hours ago gives 180,000,000 / 86,400,000 = 2, so it shows,
     * while 47 hours gives 1, so it stays hidden.
     */
    public void checkNotificationsChannelEnabled() {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            long cancel_time = SPUtils.getInstance("spUtils_V").getLong("notification_cancel_time");
            if (cancel_time > 0) {
                long timeDifference = DateUtil.getCurrentDate() - cancel_time;
                //距上次取消不足两天不弹出提示
                if (timeDifference / (24 * 60 * 60 * 1000) >= 2) {
                    showPopup();
                }
            } else {
                showPopup();
            }
        }
    }

    /**
     * Confirm hands off to the system notification settings and does not record a time. Cancel
     * stores the current time, which starts the two-day quiet period checked above.
     */
    private void showPopup() {
        new XPopup.Builder(this).asCustom(new BaseViewPopup(this, getResources().getString(R.string.notification_message), getResources().getString(R.string.share_cancel), getResources().getString(R.string.notification_ok), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationsUtils.openPush(MainActivity.this);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                //取消开启通知权限，记录取消的时间戳
                SPUtils.getInstance("spUtils_V").put("notification_cancel_time", DateUtil.getCurrentDate());
            }
        })).show();
    }

    /**
     * Runs the screen's startup in order: image placeholders, the notification prompt, the three
     * menu listeners, and then the presenter requests for version, ad status and advert, all keyed
     * by the "UMENG_CHANNEL" manifest metadata. The first fragment switch follows, then old-data
     * cleanup, the draft prompt, the one-time guide, music start and the app-state listener.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //加载占位图，错误图
        ImageHelper.setPlaceholder(getResources().getDrawable(R.drawable.shape_image_loading));
        ImageHelper.setError(getResources().getDrawable(R.drawable.shape_image_loading));
        //是否开启通知权限
        this.checkNotificationsChannelEnabled();
        // A home tap clears the user icon's animation so only the tapped icon scales, then
        // switches content; the user listener mirrors this with index 1.
        ivHome.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getSoundOne();
                ivUser.clearAnimation();
                showScale(ivHome, 0);
                switchContent(ivHome);
            }
        });

        ivUser.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getSoundOne();
                ivHome.clearAnimation();
                showScale(ivUser, 1);
                switchContent(ivUser);
            }
        });

        // The add button is gated twice. Without agreement isAgree shows its popup and the tap
        // ends. Without a login the login popup opens instead. Only a logged-in user who has
        // agreed reaches the template screen.
        ivAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getSoundOne();
                if (!isAgree()) {
                    return;
                }
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    login();
                    return;
                }
                EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.entrance_CK);
                TemplateActivity.startActivity(MainActivity.this);
            }
        });

        // These three requests are asynchronous, and results arrive through view callbacks such as
        // updateVersion. That callback refreshes homeFragment only if initFragment below has
        // already created it.
        mPresenter.getVersion(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"));
        mPresenter.adStatus(AppChannelUtil.getMetaData(this, "UMENG_CHANNEL"), AppUtils.getVersionCode());
        mPresenter.getAdvert();

        // This call must come after the listeners above are set, because initFragment selects the
        // home tab by performing a click on ivHome.
        initFragment();
        //版本更新，清理旧数据
        if (SPUtils.getInstance("FirstAPP").getBoolean("isAgree", false) && !ClearOldDataHelper.isClear()) {
            ClearOldDataHelper.clearOldData(this);
        }

        //弹出是否继续编辑草稿相册
        if (SPUtils.getInstance().getBoolean("login_status") && DraftContinueHelper.isDraft()) {
            // The draft prompt depends on the cached login flag, which updateVersion may later
            // overwrite from the server's token status.
            DraftContinueHelper.showDraftPopup(this);
        }

        //加号 新手引导
        NewbieGuide.with(this)
                .setLabel("ivAdd")
                .setShowCounts(1)  //引导只显示一次
                .alwaysShow(false)  //不是每次启动都显示引导
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    // When the user dismisses the add-button guide, the same agreement-then-login
                    // chain as the add button runs, but nothing navigates afterwards.
                    @Override
                    public void onRemoved(Controller controller) {
                        if (!isAgree()) {
                            return;
                        }
                        if (!SPUtils.getInstance().getBoolean("login_status")) {
                            login();
                        }
                    }
                })
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_home_hand_guide))
                .show();

        //启动服务进入前台开始播放
        if (SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false)) {
            // Music starts only if the user enabled it earlier. Type 1 is the play request sent to
            // the music service.
            playMusic(1);
        }
        //初始化监听App状态
        initAppStatusListener();
        //页面已进入
        SPUtils.getInstance("sound_music_sp").put("is_open_main", true);

    }

    //是否同意协议
    boolean isagree = false;

    /**
     * Returns true at once when "is_first" is already set. Otherwise it shows the agreement popup
     * and returns false straight away, because the popup is asynchronous, so the caller stops and
     * the user must repeat the action after agreeing. Confirming sets "is_first" and "isAgree",
     * initializes push and ads, and requests phone-state and storage permissions; the permission
     * result is ignored. The final put records the value returned now, so on a first run it writes
     * false before any answer.
     */
    private boolean isAgree() {
        if (!SPUtils.getInstance("FirstAPP").getBoolean("is_first")) {
            isagree = false;
            new XPopup.Builder(this).asCustom(new LaunchPopup(MainActivity.this, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    //同意协议，初始化调用的SDK
                    isagree = true;
                    SPUtils.getInstance("FirstAPP").put("is_first", true);
                    SPUtils.getInstance("FirstAPP").put("isAgree", isagree);
                    //初始化推送
                    PushHelper.init(BaseApp.getInstance());
                    //初始化广告平台
                    BaseApp.getInstance().initGG();
                    //动态获取权限
                    new RxPermissions(MainActivity.this).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                }
                            });
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {
                    isagree = false;
                }
            })).show();

        } else {
            isagree = true;
        }
        SPUtils.getInstance("FirstAPP").put("isAgree", isagree);
        return isagree;
    }


    /**
     * Sends one request to the music service, with type 1 on play, 2 on stop or background, and 3
     * on destroy. startService can throw, for instance when the platform refuses to start a
     * service from the background. The exception is printed and swallowed, so callers never see
     * it.
     */
    private void playMusic(int type) {
        Intent intent = new Intent(this, PlayMusicServices.class);
        intent.putExtra("type", type);
        try {
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scale runs 200 ms out to 1.5x and 200 ms back, so it lasts 400 ms in all. Its end
     * handler selects home when c is 0 and user for any other value, whatever switchContent
     * decided.
     */
    private void showScale(ImageView view, int c) {
        //以自身中心放大1.5倍
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画时长
        animation.setDuration(200);
        //设置动画重复次数
        animation.setRepeatCount(1);
        //重复时反向播放，缩回原状
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        view.setAnimation(animation);
        animation.start();
        // The listener is attached after start(); the end callback still fires because the
        // animation runs on the next frames.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //0 首页
                if (c == 0) {
                    ivHome.setSelected(true);
                    ivUser.setSelected(false);
                } else {
                    ivHome.setSelected(false);
                    ivUser.setSelected(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Removes any home or user fragment this activity still holds and commits with state loss
     * allowed, so it does not throw after state is saved. It then drops both references and
     * selects the home tab through ivHome's click listener, which builds a fresh HomeFragment.
     */
    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.remove(homeFragment);
        }
        if (userFragment != null && userFragment.isAdded()) {
            transaction.remove(userFragment);
        }
        transaction.commitAllowingStateLoss();
        homeFragment = null;
        userFragment = null;
        ivHome.performClick();
    }

    /**
     * The back key never finishes the screen directly. It shows an exit confirmation and consumes
     * the event, unless the bind-phone popup is open, in which case false is returned so the
     * screen stays and no exit prompt appears. The menu key is consumed and does nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //退出提示框
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //绑定手机号的弹框显示时，不弹出退出提示
            if (bindPhonePopup != null && !bindPhonePopup.isDismiss()) {
                return false;
            }
            new XPopup.Builder(this).asCustom(new ExitPopup(this, new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            })).show();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Clears both selections first, so a rejected user tap leaves no tab selected until the
     * animation end handler runs. The user tab requires agreement and login and otherwise returns
     * before any transaction. The first call adds the target to mainLayout and records it, and the
     * second check then sees no change. Later calls hide the current fragment and either add the
     * target or show it if it was already added. Fragments are created lazily and kept, never
     * replaced here. Any other view returns without change.
     */
    public void switchContent(View clickView) {
        ivHome.setSelected(false);
        ivUser.setSelected(false);
        Fragment targetFragment = null;
        if (clickView == ivHome) {
            //首页
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            targetFragment = homeFragment;
            ivHome.setSelected(true);
        } else if (clickView == ivUser) {
            //个人中心
            EventIDConstant.setOnEvent(this, EventIDConstant.Personal_CK);
            if (!isAgree()) {
                return;
            }
            if (!SPUtils.getInstance().getBoolean("login_status")) {
                login();
                return;
            }
            if (userFragment == null) {
                userFragment = new UserFragment();
            }
            targetFragment = userFragment;
            ivUser.setSelected(true);
        } else {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mContent == null) {
            transaction.add(mainLayout.getId(), targetFragment).commitAllowingStateLoss();
            mContent = targetFragment;
        }
        if (mContent != targetFragment) {
            if (!targetFragment.isAdded()) {
                transaction.hide(mContent).add(mainLayout.getId(), targetFragment).commitAllowingStateLoss();
            } else {
                transaction.hide(mContent).show(targetFragment).commitAllowingStateLoss();
            }

            mContent = targetFragment;
        }
    }

    /**
     * Sets the share API to require authorization when fetching user info, then shows a popup with
     * three paths. The SMS button reads the phone number from the view's tag, so a missing tag
     * throws and is caught and printed. The third getCode argument false marks a login code, not a
     * bind code. The QQ and WeChat buttons start platform authorization with umAuthListener. The
     * phone login sends a request with source 1.
     */
    private void login() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(MainActivity.this).setShareConfig(config);
        loginPopup = new LoginPopup(MainActivity.this, new OnAuthClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.login_get_yzm: //获取验证码
                        try {
                            smsEvents.put(EventIDConstant.sms_CK, "登录-验证码-CK");
                            EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.sms_CK, smsEvents);
                            mPresenter.getCode(MainActivity.this, view.getTag().toString(), false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.login_qq_img: //qq登录
                        EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_qq_CK);
                        UMShareAPI.get(MainActivity.this).getPlatformInfo(MainActivity.this, SHARE_MEDIA.QQ, umAuthListener);
                        break;
                    case R.id.login_wechat_img: //微信
                        EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_weixin_CK);
                        UMShareAPI.get(MainActivity.this).getPlatformInfo(MainActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        break;
                }
            }

            @Override
            public void onLoginClick(String phone, String code) {
                EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_phone_CK);
                mPresenter.userLogin(new LoginRequest(1, phone, code));
            }
        });
        //弹出登录弹框
        new XPopup.Builder(this).asCustom(loginPopup).show();
    }

    /**
     * Turns third-party profile data into a LoginRequest. Source 3 means QQ and 2 means WeChat,
     * and only WeChat copies the country. Any other platform sends an empty request.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LoginRequest request = new LoginRequest();
            if (platform == SHARE_MEDIA.QQ) {
                request.setFrom(3);
                request.setName(data.get("name"));
                request.setFlag(data.get("uid"));
                // Removes every "amp;", turning "&amp;" in the QQ avatar URL into "&". Only QQ
                // gets this treatment.
                request.setAvatar(data.get("iconurl").replace("amp;", "").trim());
                request.setGender(data.get("gender"));
                request.setCity(data.get("city"));
                request.setProvince(data.get("province"));

            } else if (platform == SHARE_MEDIA.WEIXIN) {
                request.setFrom(2);
                request.setName(data.get("name"));
                request.setFlag(data.get("uid"));
                request.setAvatar(data.get("iconurl"));
                request.setGender(data.get("gender"));
                request.setCity(data.get("city"));
                request.setProvince(data.get("province"));
                request.setCountry(data.get("country"));
            }
            mPresenter.userLogin(request);
        }

        // loginEvents is a shared field keyed by a single id, so the generic "login page shown"
        // value is overwritten by the platform-specific one, and only the last value is reported.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast("授权失败" + t.getMessage());
            loginEvents.put(EventIDConstant.Login_IM, "登录页展示");
            if (platform == SHARE_MEDIA.QQ) {
                loginEvents.put(EventIDConstant.Login_IM, "QQ授权失败");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                loginEvents.put(EventIDConstant.Login_IM, "微信授权失败");
            }
            EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_IM, loginEvents);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast("授权取消");
            loginEvents.put(EventIDConstant.Login_IM, "登录页展示");
            if (platform == SHARE_MEDIA.QQ) {
                loginEvents.put(EventIDConstant.Login_IM, "QQ授权取消");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                loginEvents.put(EventIDConstant.Login_IM, "微信授权取消");
            }
            EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_IM, loginEvents);
        }

    };


    /**
     * Shows a fixed success toast and ignores the message.
     */
    @Override
    public void codeState(String message) {
        ToastUtils.showToast("短信验证码发送成功，请注意查收...");
    }

    /**
     * Dismisses and clears whichever login popup is open, so the back key is no longer held by the
     * bind popup. It then posts true with the "home_ui_refresh" tag and resumes music if it is
     * enabled. isBindPhone also calls this with a null message.
     */
    @Override
    public void loginState(String message) {
        if (loginPopup != null) {
            loginPopup.dismiss();
            loginPopup = null;
        }

        if (bindPhonePopup != null) {
            bindPhonePopup.dismiss();
            bindPhonePopup = null;
        }

        ToastUtils.showToast("登录成功");
        EventIDConstant.setOnEvent(this, EventIDConstant.Login_window_success);
        EventBus.getDefault().post(true, "home_ui_refresh");
        //已开启音乐则播放
        if (SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false)) {
            playMusic(1);
        }
    }

    /**
     * When the account already has a phone, the login counts as complete. Otherwise a bind popup
     * opens. Its SMS path passes true to getCode, and its submit adds the phone and code to the
     * same request from the third-party login, switches the source to 1 and sends it to userLogin
     * again. The login popup is dismissed first if it is showing, so only one is visible.
     */
    @Override
    public void isBindPhone(boolean state, LoginRequest request) {
        if (state) { //已绑定手机号
            loginState(null);
        } else {
            bindPhonePopup = new LoginPopup(this, new OnAuthClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.login_get_yzm) {
                        //获取验证码
                        try {
                            smsEvents.put(EventIDConstant.sms_CK, "绑定-验证码-CK");
                            EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.sms_CK, smsEvents);
                            mPresenter.getCode(MainActivity.this, view.getTag().toString(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLoginClick(String phone, String code) {
                    EventIDConstant.setOnEvent(MainActivity.this, EventIDConstant.Login_phone_CK);
                    request.setMobile(phone);
                    request.setCode(code);
                    request.setFrom(1);
                    mPresenter.userLogin(request);
                }
            }, true);

            if (loginPopup != null && loginPopup.isShow()) {
                loginPopup.dismiss();
            }
            //弹出绑定手机的弹框
            new XPopup.Builder(this).asCustom(bindPhonePopup).show();
        }

    }

    /**
     * Asks the home fragment to reload first, even when versionBean is null. Then it stores the
     * token expiry and update path. The stored VersionCode defaults to the installed code, so a
     * first run uses the server token status (1 means logged in). An upgrade, for example from
     * stored 5 to installed 6, forces logout before 6 is saved. Exceptions in this block are
     * printed, and the update check below still runs.
     */
    @Override
    public void updateVersion(VersionBean versionBean) {
        if (homeFragment != null) {
            //请求首页信息
            homeFragment.homeInfoRequest();
        }
        int versionCode = AppUtils.getVersionCode();
        if (versionBean == null) {
            return;
        }
        try {
            //登录token过期时间
            SPUtils.getInstance().put("token_expired", versionBean.getToken_expried());
            SPUtils.getInstance().put("version_path", "https://app-server.example" + versionBean.getUrl_info());
            int lastVersionCode = SPUtils.getInstance().getInt("VersionCode", versionCode);
            if (versionCode > lastVersionCode) {
                SPUtils.getInstance().put("login_status", false);
            } else {
                //是否登录（0：token过期，1：token没有过期）
                int tokenStatus = versionBean.getToken_status();
                SPUtils.getInstance().put("login_status", tokenStatus == 1);
            }
            SPUtils.getInstance().put("VersionCode", versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //版本更新
        if (versionBean.getVersion_code() > versionCode) {
            long versionTime = SPUtils.getInstance("spUtils_V").getLong("VersionTime");
            if (versionTime > 0) {
                long timeDifference = DateUtil.getCurrentDate() - versionTime;
                //时间差不足3天不弹出更新
                if (timeDifference / (24 * 60 * 60 * 1000) >= 3 && versionBean.getIs_constraint() == 1) {
                    version(versionBean);
                }
            } else {
                version(versionBean);
            }
        }
    }

    private void version(VersionBean versionBean) {
        VersionPopup versionPopup = new VersionPopup(this, versionBean);
        new XPopup.Builder(this).asCustom(versionPopup).show();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    public void setMenuVisible(boolean visible) {
        rlMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(boolean isSuccess, @Nullable List<Student> list) {

    }

    /**
     * Passes the container size to the home fragment each time window focus changes. By then
     * layout has run, so the width and height are measured values.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (homeFragment != null) {
            homeFragment.setSize(mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Clearing "is_open_main" stops the foreground listener from restarting music once this screen
     * is gone. Type 3 tells the music service to exit, and errors from the release or the service
     * call are printed only.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance("sound_music_sp").put("is_open_main", false);
        try {
            UMShareAPI.get(this).release();

            playMusic(3);//退出服务，释放资源

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwarding the result to UMShareAPI is what delivers QQ and WeChat authorization outcomes to
     * umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Event-bus twin of the boolean setMenuVisible, so other screens can hide the menu and add
     * button together.
     */
    @Subscriber(tag = "home_menu_visible")
    public void setMenuVisible(Boolean visible) {
        rlMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A false value does nothing. A true value still requires agreement, then always shows the
     * login popup, even if the user is already logged in.
     */
    @Subscriber(tag = "login_popup_visible")
    public void setLoginPopupVisible(Boolean visible) {
        if (visible) {
            if (!isAgree()) {
                return;
            }
            login();
        }
    }

    //isLoginOut 退出登录， false 账号注销
    @Subscriber(tag = "exit")
    public void SwitchHome(boolean isLoginOut) {
        if (isLoginOut) {
            mPresenter.loginOut();
        } else {
            SPUtils.getInstance().clear();
            returnHome(false);
        }
    }

    /**
     * The flag is ignored. Any post with this tag asks the presenter to delete the account.
     */
    @Subscriber(tag = "exit_cancellation")
    public void cancellation(String flag) {
        mPresenter.cancellation();
    }


    //开启，关闭音乐
    @Subscriber(tag = "stop_or_play_music")
    public void music(boolean isPlay) {
        if (isPlay) {
            playMusic(1);
        } else {
            playMusic(2);
        }

    }

    /**
     * Clearing the default prefs logs the user out locally before the home tab is rebuilt.
     */
    @Override
    public void loginOutSuccess() {
        SPUtils.getInstance().clear();
        returnHome(false);
    }

    @Override
    public void cancellation() {
        SPUtils.getInstance().clear();
        returnHome(false);

    }

    @Subscriber(tag = "store_to_decorate")
    public void toDecorate(String time) {
        returnHome(true);
    }

    /**
     * If another activity is on top, CLEAR_TOP with SINGLE_TOP brings this existing instance
     * forward and finishes the activities above it. switchContent(ivHome) creates homeFragment
     * when missing, so the calls after it can use it. The store path opens decorating, and every
     * other path reloads home info.
     */
    public void returnHome(boolean isToDecorate) {
        if (Utils.getTopActivity() != this) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        if (ivHome != null) {
            switchContent(ivHome);
            if (isToDecorate) {
                homeFragment.openDecorate();
            } else {
                homeFragment.homeInfoRequest();
            }
        }

    }

    @Override
    public void loginFailed() {
        EventIDConstant.setOnEvent(this, EventIDConstant.Login_window_fail);
    }

    /**
     * 初始化监听APP状态
     */
    private void initAppStatusListener() {
        try {
            String currentProcessName = AppUtils.getProcessName(this);
            if (!TextUtils.equals(currentProcessName, "com.dortanor.littlebearaccount")) {
                return;
            }
            //初始化
            ForegroundCallbacks.init(BaseApp.getInstance())
                    //前台
                    .addListener(new ForegroundCallbacks.OnForegroundListener() {
                        @Override
                        public void onBecameForeground() {
                            if (SPUtils.getInstance("sound_music_sp").getBoolean("is_open_main") && SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false)) {
                                try {
                                    playMusic(1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new ForegroundCallbacks.OnBackgroundListener() {//后台
                        @Override
                        public void onBecameBackground() {
                            try {
                                playMusic(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
