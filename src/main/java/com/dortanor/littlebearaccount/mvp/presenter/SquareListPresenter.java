/*
 * Loads paged follow and fan lists for a user and sends follow changes, handing each result to the
 * injected view. Every request starts as a model observable, passes through
 * RxHelper.observableIO2Main for threading and loading state, and is subscribed with an
 * ErrorHandleSubscriberHelper whose success callback forwards the data to the view. getFollowList
 * and getFansList share one page counter, so a caller switching between the two lists should pass
 * isRefresh true to start again from page 1. onDestroy runs the base cleanup first and then drops
 * the injected helpers.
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
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SquareListPresenter extends BasePresenter<SquareListContract.Model, SquareListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it goes up by one only
     * after a non-null page arrives, so a failed or null response leaves it unchanged and the next
     * call asks for the same page again.
     */
    private int page = 1;

    @Inject
    public SquareListPresenter(SquareListContract.Model model, SquareListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends a follow change for uid. On success the view gets followType and position back so it
     * can update that row. On failure only the shared handler runs and the view is not told.
     */
    public void setFollow(int uid, int identityNum, int followType, final int position) {
        mModel.setFollow(uid, identityNum, followType)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object value) {
                        mRootView.follow(followType, position);
                    }
                });
    }

    /**
     * Requests the current page of users that uid follows. isRefresh resets paging and is passed
     * to followList so the view can replace rather than append, and isLoading goes to
     * observableIO2Main. Example: with page at 3 and isRefresh true, page 1 is sent and page
     * becomes 2 after success.
     */
    public void getFollowList(int uid, final boolean isRefresh, final boolean isLoading) {
        if (isRefresh) page = 1;
        mModel.getFollowList(uid, page)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SquareFFBean>>(mErrorHandler,
                        new TypeToken<PageData<SquareFFBean>>() {
                        }.getType()) {
                    @Override
                    public void success(PageData<SquareFFBean> squareBeanPagedata) {
                        if (squareBeanPagedata != null) {
                            mRootView.followList(isRefresh, squareBeanPagedata.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * Pages through fans the same way getFollowList pages through follows and delivers them
     * through fansList. It moves the same counter, so after two follow pages a non-refresh fans
     * call asks for fans page 3.
     */
    public void getFansList(int uid, final boolean isRefresh, final boolean isLoading) {
        if (isRefresh) page = 1;
        mModel.getFansList(uid, page)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SquareFFBean>>(mErrorHandler,
                        new TypeToken<PageData<SquareFFBean>>() {
                        }.getType()) {
                    @Override
                    public void success(PageData<SquareFFBean> squareBeanPagedata) {
                        if (squareBeanPagedata != null) {
                            mRootView.fansList(isRefresh, squareBeanPagedata.getList());
                            page++;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup; subscribers created earlier
        // already received mErrorHandler as a constructor argument.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
