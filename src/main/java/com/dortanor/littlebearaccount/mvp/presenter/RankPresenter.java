/*
 * Requests the like ranking and follow changes from the model, passes each request through
 * RxHelper's IO-to-main transformer with the view, and hands successful results to the view. Each
 * request subscribes with an ErrorHandleSubscriberHelper built on the injected RxErrorHandler, and
 * only success is overridden here.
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
import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.model.entity.RankBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the like ranking (week or month) and following from it.
 */
@ActivityScope
public class RankPresenter extends BasePresenter<RankContract.Model, RankContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public RankPresenter(RankContract.Model model, RankContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The type string goes to the model unchanged, and isLoading goes only to the transformer. The
     * whole RankBean result is passed to rankList.
     */
    public void getRankList(String type, boolean isLoading) {
        mModel.getUserRankList(type)
                .compose(RxHelper.<RankBean>observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<RankBean>(mErrorHandler, new TypeToken<RankBean>() {
                }.getType()) {
                    @Override
                    public void success(RankBean result) {
                        mRootView.rankList(result);
                    }
                });
    }

    /**
     * type 1 follows, 0 unfollows; on success the view gets type and position back to patch the row.
     */
    public void setFollow(int userId, int identityNum, final int type, final int position) {
        mModel.setFollow(userId, identityNum, type)
                .compose(RxHelper.<Object>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        mRootView.follow(type, position);
                    }
                });
    }

    /**
     * The services are nulled after the base cleanup. A getRankList or setFollow call made after
     * this would pass a null error handler to its subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
