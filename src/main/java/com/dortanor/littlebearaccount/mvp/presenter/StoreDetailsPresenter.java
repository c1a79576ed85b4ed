/*
 * Fetches the contents of one store item set, buys the whole set and reports ad shows. Each method
 * sends one model request through RxHelper with the view. Only the success path is handled, in an
 * ErrorHandleSubscriberHelper built with the injected error handler; there is no error callback
 * here. No state is kept between calls, and onDestroy clears the injected references after the
 * base presenter's teardown.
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
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureListResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for a sticker pack or furniture set page: its contents and buying it whole.
 */
@ActivityScope
public class StoreDetailsPresenter extends BasePresenter<StoreDetailsContract.Model, StoreDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StoreDetailsPresenter(StoreDetailsContract.Model model, StoreDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The loading flag is true here, and the whole response is handed to the view as received.
     */
    public void getPasteList(int sortId) {
        mModel.getPasteList(sortId)
                .compose(RxHelper.<FurnitureListResponse>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<FurnitureListResponse>(mErrorHandler, new TypeToken<FurnitureListResponse>() {
                }.getType()) {
                    @Override
                    public void success(FurnitureListResponse result) {
                        mRootView.setPasteList(result);
                    }
                });
    }

    /**
     * Only sortId and isVideo are sent. On success the view gets the store type back (1 furniture
     * set, 6 sticker pack; it posts it on "store_buy_success") and the price it takes off the
     * local balance.
     */
    public void batchBuyProduct(int sortId, final int price, int isVideo, final int type) {
        mModel.batchBuyProduct(sortId, isVideo)
                .compose(RxHelper.<String>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String result) {
                        // VIP users (getUserVip() returning 1) see a fixed success text; everyone
                        // else sees the string the server returned as the result.
                        ToastUtils.showToast(SPUserInfo.getUserVip() == 1 ? "获取成功" : result);
                        // Runs after the toast; a failed request reaches neither line, so the view
                        // only deducts price after a success.
                        mRootView.batchBuySuccess(type, price);
                    }
                });
    }

    /**
     * Reports an ad show; the answer is not used.
     */
    public void advertClick(int type) {
        // Unlike the other two calls, the loading flag here is false.
        mModel.advertClick(type)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(), so the base teardown still sees these fields set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
