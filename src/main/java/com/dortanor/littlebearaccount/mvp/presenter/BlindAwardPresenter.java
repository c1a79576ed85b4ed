/*
 * Loads the user's won prizes one page at a time and submits a shipping address for one prize,
 * passing each server reply to the view. Each request is an observable from the model that goes
 * through RxHelper.observableIO2Main with the view. It is then subscribed with an
 * ErrorHandleSubscriberHelper that holds mErrorHandler and the exact reply type, so only success
 * paths are written here. The page counter is the only state kept between calls.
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
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the list of won blind-box prizes and their shipping addresses.
 */
@ActivityScope
public class BlindAwardPresenter extends BasePresenter<BlindAwardContract.Model, BlindAwardContract.View> {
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
    public BlindAwardPresenter(BlindAwardContract.Model model, BlindAwardContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Trace: blindList(true) resets page to 1 and requests page 1. When that page arrives, the
     * view gets it with isRefresh true and page becomes 2, so a later blindList(false) requests
     * page 2. A null page or a failed request leaves page unchanged, so the next call asks for the
     * same page again.
     */
    public void blindList(final boolean isRefresh) {
        if (isRefresh) page = 1;
        mModel.blindPrizeList(page)
                .compose(RxHelper.<PageData<DialBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<DialBean>>(mErrorHandler, new TypeToken<PageData<DialBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<DialBean> data) {
                        if (data != null) {
                            mRootView.blindList(isRefresh, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * Only the request is sent; position and the entered details go back to the view so it can
     * update that row.
     */
    public void blindAddr(BlindAddrRequest request, final int position, final String name, final String mobile, final String addr) {
        // This action passes true to observableIO2Main, while the list load above passes false.
        mModel.blindAddr(request)
                .compose(RxHelper.<Object>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showToast("提交成功");
                        mRootView.blindAddr(position, name, mobile, addr);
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
