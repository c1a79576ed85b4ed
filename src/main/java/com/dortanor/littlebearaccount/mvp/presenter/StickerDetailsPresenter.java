/*
 * Loads the details of a sticker activity and places gift purchase orders, passing both results to
 * the injected view. Both calls run the model observable through RxHelper.observableIO2Main and
 * subscribe with an ErrorHandleSubscriberHelper whose success callback forwards the data. On
 * failure only the shared error handler runs and the view is not told. onDestroy drops the
 * injected helpers after the base cleanup.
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
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.entity.StickerDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.StickerPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StickerDetailsPresenter extends BasePresenter<StickerDetailsContract.Model, StickerDetailsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public StickerDetailsPresenter(StickerDetailsContract.Model model, StickerDetailsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Calls the model's getActivityDetails with aid and shows no loading state. A null page is
     * dropped; otherwise only its list reaches stickerDetails.
     */
    public void getStickerDetails(int aid) {
        mModel.getActivityDetails(aid)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<StickerDetailsBean>>(mErrorHandler,
                        new TypeToken<PageData<StickerDetailsBean>>() {
                        }.getType()) {
                    @Override
                    public void success(PageData<StickerDetailsBean> pageData) {
                        if (pageData != null) mRootView.stickerDetails(pageData.getList());
                    }
                });
    }

    /**
     * Builds a new StickerPayRequest from the four arguments on each call, storing name through
     * setNum, and sends it with loading shown. The PayBean from a successful response goes to
     * stickerBuy without a null check.
     */
    public void getGiftBuy(int activityId, int gift, String name, int p) {
        StickerPayRequest request = new StickerPayRequest();
        request.setActivity(activityId);
        request.setGift(gift);
        request.setNum(name);
        request.setP(p);
        mModel.getGiftBuy(request)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PayBean>(mErrorHandler, new TypeToken<PayBean>() {
                }.getType()) {
                    @Override
                    public void success(PayBean stickerDetailsBean) {
                        mRootView.stickerBuy(stickerDetailsBean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base cleanup; subscribers created earlier keep
        // the handler they were given.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
