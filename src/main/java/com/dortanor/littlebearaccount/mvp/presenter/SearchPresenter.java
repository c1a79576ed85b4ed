/*
 * Runs a paged search through the model and hands each page of results to the view. getSearch
 * sends the keyword, the search type and the current page. On success it passes the list and the
 * refresh flag to the view, then advances page, so the next call without refresh asks for the
 * following page.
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
import com.dortanor.littlebearaccount.mvp.contract.SearchContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SearchBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the user search (type 0 nickname, 1 user ID), paged.
 */
@ActivityScope
public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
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
    public SearchPresenter(SearchContract.Model model, SearchContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Example: a refresh sets page to 1 and requests page 1, and success makes page 2. A later
     * call with isRefresh false then requests page 2. If the result is null or the request fails,
     * page stays put, so a retry asks for the same page. isRefresh is final because the anonymous
     * subscriber reads it, and isLoading goes only to RxHelper.
     */
    public void getSearch(String key, int type, final boolean isRefresh, boolean isLoading) {
        if (isRefresh) page = 1;
        mModel.getSearch(key, type, page)
                .compose(RxHelper.<PageData<SearchBean>>observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SearchBean>>(mErrorHandler, new TypeToken<PageData<SearchBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<SearchBean> result) {
                        if (result != null) {
                            // The view is told first and page advances afterwards, so the view
                            // receives the list for the page that was just requested.
                            mRootView.search(isRefresh, result.getList());
                            page++;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected services after the base cleanup. The page counter keeps its value.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
