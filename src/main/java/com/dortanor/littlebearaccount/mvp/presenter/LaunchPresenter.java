/*
 * Presenter for the launch screen. It asks the model for advertising status and advertising type,
 * stores the answers in the "AD_SP_NAME" preferences through SPUtils, and reports advert clicks.
 * Each method subscribes with an ErrorHandleSubscriberHelper built from mErrorHandler and a
 * TypeToken. None of them calls back into the view on success. The two fetches write different
 * keys, so they can run in either order.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.model.entity.AdStatusBean;
import com.dortanor.littlebearaccount.mvp.model.entity.AdTypeBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped per activity, where HomePresenter is scoped per fragment.
 */
@ActivityScope
public class LaunchPresenter extends BasePresenter<LaunchContract.Model, LaunchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    @Inject
    public LaunchPresenter(LaunchContract.Model model, LaunchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取广告状态
     */
    public void adStatus(String channel, int versionCode) {
        // channel and versionCode are only sent to the model. The result is written to preferences
        // and is not passed to the view.
        mModel.adStatus(channel, versionCode)
                .compose(RxHelper.<AdStatusBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<AdStatusBean>(mErrorHandler, new TypeToken<AdStatusBean>() {
                }.getType()) {

                    @Override
                    public void success(AdStatusBean result) {
                        if (result != null) {
                            // ad_status is stored as a boolean, so any nonzero value becomes true:
                            // 1 or 2 gives true, and 0 gives false. ad_odds is stored as returned.
                            // A null result leaves both earlier values in place.
                            SPUtils.getInstance("AD_SP_NAME").put("ad_status", result.getAd_status() != 0);
                            SPUtils.getInstance("AD_SP_NAME").put("ad_odds", result.getAd_odds());
                        }
                    }
                });
    }

    /**
     * 广告点击
     */
    public void advertClick(final int advert_id) {
        // The click is only reported. The empty success handler ignores the response.
        mModel.advertClick(advert_id)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {

                    @Override
                    public void success(Object result) {

                    }
                });
    }

    /**
     * 获取广告类型
     */
    public void getAdvert() {
        mModel.getAdvert()
                .compose(RxHelper.<AdTypeBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<AdTypeBean>(mErrorHandler, new TypeToken<AdTypeBean>() {
                }.getType()) {

                    @Override
                    public void success(AdTypeBean result) {
                        if (result != null) {
                            // ad_type is overwritten with the platform type from the server. A
                            // null result keeps whatever value was stored before.
                            SPUtils.getInstance("AD_SP_NAME").put("ad_type", result.getPlatform_type());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After these fields are cleared, no request method may be started, because its subscriber
        // would receive a null error handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
