/*
 * Drives the login screen's network work. Each public method gets an Rx stream from the
 * MainContract model, composes it with RxHelper.observableIO2Main and the view, and subscribes an
 * ErrorHandleSubscriberHelper; its success callback updates the view or writes to SPUtils stores.
 * The login flows (getCode, login, userLogin, thirdLogin) and the version and ad checks share
 * state only through those stores. The default store holds login_status, token and token_expired,
 * and the AD_SP_NAME store holds the ad settings. getVersion can wipe the default store, so a
 * later login is what writes the token back. The four injected fields are set after construction
 * and cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.MainContract;
import com.dortanor.littlebearaccount.mvp.model.entity.AdStatusBean;
import com.dortanor.littlebearaccount.mvp.model.entity.AdTypeBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.LoginResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * These four are filled by field injection after the constructor returns, so none of them can
     * be used inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are set to null.
        // Anything that reads them after this point gets null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 两种功能
     *
     * @param isBindPhone 判断是否是绑定手机
     */
    public void getCode(Context context, String mobile, boolean isBindPhone) {

        // Requests a code for the mobile number. On success the view receives the returned string
        // and an sms_CK event is reported. On error the base handling runs first, then a failure
        // event is reported. isBindPhone chooses between the bind label and the login label, so
        // there are four possible event values.
        mModel.getCode(mobile)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String code) {
                        mRootView.codeState(code);
                        if (isBindPhone) {
                            smsEvents.put(EventIDConstant.sms_CK, "绑定-验证码成功-CK");
                        } else {
                            smsEvents.put(EventIDConstant.sms_CK, "登录-验证码成功-CK");
                        }
                        EventIDConstant.setOnEvent(context, EventIDConstant.sms_CK, smsEvents);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        if (isBindPhone) {
                            smsEvents.put(EventIDConstant.sms_CK, "绑定-验证码失败-CK");
                        } else {
                            smsEvents.put(EventIDConstant.sms_CK, "登录-验证码失败-CK");
                        }
                        EventIDConstant.setOnEvent(context, EventIDConstant.sms_CK, smsEvents);
                    }
                });

    }


    public void login(LoginRequest loginRequest) {

        // Registers or logs in. onError and errorMessage each run their super handling before
        // telling the view loginFailed, so both failure paths end at the same view callback.
        mModel.registerAndLogin(loginRequest)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<LoginResponse>(mErrorHandler, new TypeToken<LoginResponse>() {
                }.getType()) {
                    @Override
                    public void success(LoginResponse loginResponse) {
                        // The store writes sit in a try block. A failing write is only printed,
                        // and the view is still told loginState with the token.
                        try {
                            SPUtils.getInstance().put("login_status", true);
                            SPUtils.getInstance().put("token", loginResponse.getToken());
                            SPUtils.getInstance().put("token_expired", loginResponse.getToken_expired());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.loginState(loginResponse.getToken());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.loginFailed();
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.loginFailed();
                    }
                });

    }

    public void thirdLogin(LoginRequest loginRequest) {

        // Third-party login. Status 1 saves the token, the login flag and the expiry, then reports
        // isBindPhone(true). Any other status, for example 0, saves nothing and reports false. The
        // original request goes back to the view in both cases.
        mModel.thirdLogin(loginRequest)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<LoginResponse>(mErrorHandler, new TypeToken<LoginResponse>() {
                }.getType()) {
                    @Override
                    public void success(LoginResponse loginResponse) {
                        // Here the view calls are inside the try block, so if a store write
                        // throws, the view is not told anything.
                        try {
                            if (loginResponse.getStatus() == 1) {
                                SPUtils.getInstance().put("token", loginResponse.getToken());
                                SPUtils.getInstance().put("login_status", true);
                                SPUtils.getInstance().put("token_expired", loginResponse.getToken_expired());
                                mRootView.isBindPhone(true, loginRequest);
                            } else {
                                mRootView.isBindPhone(false, loginRequest);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    public void getVersion(String version) {
        // Stores the VersionBean in the AppConstant singleton before handing it to the view.
        mModel.getVersionInfo(version)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VersionBean>(mErrorHandler, new TypeToken<VersionBean>() {
                }.getType()) {
                    @Override
                    public void success(VersionBean versionBean) {
                        try {
                            AppConstant.getInstance().setVersion(versionBean);
                            //版本检测之后，清除Sp数据
                            if (versionBean.getToken_status() == 0) {
                                SPUtils.getInstance().clear();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This call is outside the try block, so the view is updated even if
                        // storing the version or clearing the store throws.
                        mRootView.updateVersion(versionBean);

                    }
                });
    }

    public void loginOut() {
        // Logout, like cancellation below, only notifies the view on success. Neither one touches
        // the stored token here.
        mModel.loginOut()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String loginOutBean) {

                        mRootView.loginOutSuccess();
                    }
                });
    }


    public void cancellation() {
        mModel.cancellation()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String loginOutBean) {
                        mRootView.cancellation();
                    }
                });
    }


    public void adStatus(String channel, int versionCode) {

        // Saves the ad settings in the separate AD_SP_NAME store. A null body writes nothing and
        // keeps the earlier values.
        mModel.adStatus(channel, versionCode)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<AdStatusBean>(mErrorHandler, new TypeToken<AdStatusBean>() {
                }.getType()) {
                    @Override
                    public void success(AdStatusBean adStatusBean) {
                        if (adStatusBean != null) {
                            // Any nonzero ad_status is stored as true; for example, 0 gives false
                            // and 2 gives true. ad_odds is stored as received.
                            SPUtils.getInstance("AD_SP_NAME").put("ad_status", adStatusBean.getAd_status() == 0 ? false : true);
                            SPUtils.getInstance("AD_SP_NAME").put("ad_odds", adStatusBean.getAd_odds());
                        }
                    }
                });

    }


    public void getAdvert() {
        // Only the platform type is kept, under ad_type in the same AD_SP_NAME store as the ad
        // status.
        mModel.getAdvert()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<AdTypeBean>(mErrorHandler, new TypeToken<AdTypeBean>() {
                }.getType()) {
                    @Override
                    public void success(AdTypeBean adStatusBean) {
                        if (adStatusBean != null) {
                            SPUtils.getInstance("AD_SP_NAME").put("ad_type", adStatusBean.getPlatform_type());
                        }
                    }
                });

    }


    /**
     * Every getCode callback reuses this map, so each report overwrites the single sms_CK entry
     * instead of adding another.
     */
    private Map<String, Object> smsEvents = new HashMap<>();


    /**
     * Same flow as login, with the same stored keys and view callbacks, but it goes through the
     * model's userLogin request.
     */
    public void userLogin(LoginRequest loginRequest) {
        mModel.userLogin(loginRequest)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<LoginResponse>(mErrorHandler, new TypeToken<LoginResponse>() {
                }.getType()) {
                    @Override
                    public void success(LoginResponse loginResponse) {
                        try {
                            SPUtils.getInstance().put("login_status", true);
                            SPUtils.getInstance().put("token", loginResponse.getToken());
                            SPUtils.getInstance().put("token_expired", loginResponse.getToken_expired());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.loginState(loginResponse.getToken());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.loginFailed();
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.loginFailed();
                    }
                });

    }
}
