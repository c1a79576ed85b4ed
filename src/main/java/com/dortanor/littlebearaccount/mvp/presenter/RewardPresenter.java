/*
 * Requests the reward list for a given type through the model and sends it to the view when the
 * request succeeds. The observable is composed with RxHelper's transformer and consumed by an
 * ErrorHandleSubscriberHelper that holds the injected error handler. Only success calls back into
 * the view from this class.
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
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.model.entity.RewardBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the hall of fame: past ranking winners for week or month.
 */
@ActivityScope
public class RewardPresenter extends BasePresenter<RewardContract.Model, RewardContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RewardPresenter(RewardContract.Model model, RewardContract.View rootView) {
        super(model, rootView);
    }

    /**
     * type goes to the model unchanged. The flag given to RxHelper is fixed at true here, the same
     * slot SearchPresenter fills from its isLoading argument.
     */
    public void getRewardList(String type) {
        mModel.getRewardList(type)
                .compose(RxHelper.<List<RewardBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<RewardBean>>(mErrorHandler, new TypeToken<List<RewardBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<RewardBean> result) {
                        // The result is handed to the view as received, with no null check in this
                        // class.
                        mRootView.rewardList(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then clears the injected services so the destroyed
        // presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
