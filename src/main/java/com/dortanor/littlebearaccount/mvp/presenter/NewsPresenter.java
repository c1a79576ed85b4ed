/*
 * Loads the news list one page at a time and tracks which page comes next. getNews(true) starts
 * again from page 1. A non-null page goes to the view with the refresh flag, and then the counter
 * moves forward. A null page, or a failure reported through errorMessage, switches the view to its
 * network error state. Requests go through RxHelper.observableIO2Main and an
 * ErrorHandleSubscriberHelper that receives a TypeToken of PageData<NewsBean>.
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
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.model.entity.NewsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the official news list; a failed load shows the list's network error state.
 */
@ActivityScope
public class NewsPresenter extends BasePresenter<NewsContract.Model, NewsContract.View> {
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
    public NewsPresenter(NewsContract.Model model, NewsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Example: getNews(true) asks for page 1 and moves page to 2 on success. getNews(false) then
     * asks for 2. If that call fails, page stays at 2 and the next getNews(false) asks for 2
     * again.
     */
    public void getNews(final boolean isRefresh) {
        if (isRefresh) page = 1;
        mModel.getMessage(page)
                .compose(RxHelper.<PageData<NewsBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<NewsBean>>(mErrorHandler, new TypeToken<PageData<NewsBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<NewsBean> result) {
                        if (result != null) {
                            // The refresh flag is passed to the view so it can tell a reloaded
                            // first page from a following page.
                            mRootView.load(isRefresh, result.getList());
                            page++;
                        } else {
                            mRootView.networkError();
                        }
                    }

                    @Override
                    public void errorMessage(String error) {
                        // The base errorMessage runs first so its own handling still happens
                        // before the view shows the error state.
                        super.errorMessage(error);
                        mRootView.networkError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected services. The page counter is kept, but no request should run after
        // this because the subscriber needs mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
