/*
 * Loads the sticker event list one page at a time and hands each page to the view. getStickerList
 * asks the model for the current page. On a non-null result it passes the rows and the refresh
 * flag to the view, then moves the page counter on. onDestroy drops the injected references once
 * the base presenter has been torn down.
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
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.model.entity.StickersBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the paged list of sticker events.
 */
@ActivityScope
public class StickersPresenter extends BasePresenter<StickersContract.Model, StickersContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    // Next page to request; a refresh restarts at 1, and it advances only after a page arrives.
    private int page = 1;

    @Inject
    public StickersPresenter(StickersContract.Model model, StickersContract.View rootView) {
        super(model, rootView);
    }

    /**
     * isRefresh tells the view whether to replace its rows or append to them, and isLoading goes
     * to RxHelper together with the view. Example: a refresh requests page 1, and once that page
     * arrives page becomes 2, so the next load-more asks for page 2.
     */
    public void getStickerList(final boolean isRefresh, boolean isLoading) {
        if (isRefresh) page = 1;
        // The anonymous TypeToken subclass keeps the full generic type PageData<StickersBean>,
        // which the class object alone would lose to erasure.
        mModel.getActivity(page)
                .compose(RxHelper.<PageData<StickersBean>>observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<StickersBean>>(mErrorHandler, new TypeToken<PageData<StickersBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<StickersBean> result) {
                        // A null result leaves page unchanged, so the next call asks for the same
                        // page again.
                        if (result != null) {
                            mRootView.stickerList(isRefresh, result.getList());
                            page++;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
