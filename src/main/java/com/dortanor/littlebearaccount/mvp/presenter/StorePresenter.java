/*
 * Loads paged store lists of furniture, paste and dress-up items, sends single and batch purchase
 * requests, and reports ad clicks, all through the injected StoreContract.Model. Each call
 * composes the model's Observable with RxHelper.observableIO2Main and subscribes an
 * ErrorHandleSubscriberHelper, whose success callback forwards the result to StoreContract.View.
 * The three list loaders share one page counter. A refresh resets it to 1 and each successful load
 * advances it. The injected fields are set after construction and cleared in onDestroy.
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
import com.dortanor.littlebearaccount.mvp.contract.StoreContract;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class StorePresenter extends BasePresenter<StoreContract.Model, StoreContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Next page to request, shared by getFurnitureSort, getPasteSort and getDressUpList, so a
     * non-refresh call continues from whatever page the last successful load of any of the three
     * left.
     */
    int page = 1;
    /**
     * Page size for getFurnitureSort; getPasteSort asks for size + 2, which is 12 with this value,
     * and getDressUpList does not send it.
     */
    int size = 10;

    @Inject
    public StorePresenter(StoreContract.Model model, StoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the references to the injected error handler, app manager, image loader and
     * Application once the base presenter has been destroyed, so this presenter stops holding
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * With isRefresh true the request restarts at page 1, otherwise it asks for the current page;
     * for example a refresh requests page 1 with size 10, success moves page to 2, and the next
     * non-refresh call requests page 2.
     */
    public void getFurnitureSort(boolean isRefresh, boolean hideLoading) {
        if (isRefresh) {
            page = 1;
        }
        mModel.getFurnitureSort(page, size)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<FurnitureSortResponse>>(mErrorHandler, new TypeToken<PageData<FurnitureSortResponse>>() {

                }.getType()) {

                    @Override
                    public void success(PageData<FurnitureSortResponse> pageData) {
                        // The first argument true marks the furniture list, where the paste and
                        // dress-up loaders pass false; page advances only after the view has the
                        // data, so a failed load leaves it unchanged and a retry asks for the same
                        // page again.
                        mRootView.setList(true, pageData.getList(), isRefresh);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        // Lets the base helper handle the message first, then calls networkError
                        // on the view; page is not advanced on this path.
                        super.errorMessage(msg);
                        mRootView.networkError();
                    }
                });
    }

    public void getPasteSort(boolean isRefresh, boolean hideLoading) {
        if (isRefresh) {
            page = 1;
        }
        // Same paging as getFurnitureSort, but each page asks for size + 2 items, so with the
        // default size page 1 returns up to 12.
        mModel.getPasteSort(page, size + 2)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<FurnitureSortResponse>>(mErrorHandler, new TypeToken<PageData<FurnitureSortResponse>>() {

                }.getType()) {

                    @Override
                    public void success(PageData<FurnitureSortResponse> pageData) {
                        mRootView.setList(false, pageData.getList(), isRefresh);
                        page++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.networkError();
                    }
                });
    }

    public void getDressUpList(boolean isRefresh, boolean hideLoading) {
        if (isRefresh) {
            page = 1;
        }
        // This list takes only the page number; how many items a page holds is left to the model.
        mModel.shopDressUpList(page)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<FurnitureSortResponse>>(mErrorHandler, new TypeToken<PageData<FurnitureSortResponse>>() {

                }.getType()) {

                    @Override
                    public void success(PageData<FurnitureSortResponse> pageData) {
                        // A null page is treated as a failure: the view gets networkError and page
                        // is not advanced, unlike the other two loaders, which read pageData
                        // without this check.
                        if (pageData != null) {
                            mRootView.setList(false, pageData.getList(), isRefresh);
                            page++;
                        } else {
                            mRootView.networkError();
                        }
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.networkError();
                    }
                });
    }

    /**
     * Buys one product identified by id and productFlag; price and position are not sent, only
     * handed back to the view on success. It passes true to observableIO2Main, where the list
     * loaders pass false.
     */
    public void oddBuyProduct(int id, int price, int productFlag, int position) {
        mModel.oddBuyProduct(id, productFlag)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {

                }.getType()) {

                    @Override
                    public void success(String s) {
                        // Users whose stored VIP flag is 1 see a fixed message, and everyone else
                        // sees the string the server returned.
                        if (SPUserInfo.getUserVip() == 1) {
                            ToastUtils.showToast("获取成功");
                        } else {
                            ToastUtils.showToast(s);
                        }
                        mRootView.oddBuySuccess(id, price, position);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        // Failures go only to the base helper and the view gets no callback, so
                        // oddBuySuccess is the only signal the view receives from this request.
                        super.errorMessage(msg);
                    }
                });
    }

    public void advertClick(int id) {
        // Reports an ad click and discards the result: success does nothing and errors are left
        // entirely to the base helper.
        mModel.advertClick(id)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {

                }.getType()) {

                    @Override
                    public void success(Object o) {

                    }

                });
    }

    /**
     * Same flow as oddBuyProduct. On success the view gets position and sortName back instead of id
     * and price.
     */
    public void batchBuyProduct(final int id, final int isVideo, final int position, final String sortName) {
        mModel.batchBuyProduct(id, isVideo)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {

                }.getType()) {

                    @Override
                    public void success(String s) {
                        if (SPUserInfo.getUserVip() == 1) {
                            ToastUtils.showToast("获取成功");
                        } else {
                            ToastUtils.showToast(s);
                        }
                        mRootView.batchBuySuccess(position, sortName);
                    }

                    // As in oddBuyProduct, a failed batch purchase triggers no view callback;
                    // batchBuySuccess runs only on success.
                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                    }
                });
    }
}
