/*
 * Serves the pendant store with two requests. getAvatarWidget fetches one page of PendantBean for
 * a page and type given by the view, and forwards the list inside that page. batchBuyProduct
 * unlocks one item, shows a toast, and tells the view which row succeeded. Both requests compose
 * RxHelper.observableIO2Main with the view and subscribe an ErrorHandleSubscriberHelper that
 * receives a Gson TypeToken of the reply type. Apart from the injected services, which onDestroy
 * clears, the presenter keeps no state.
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
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the pendant store: paged pendant lists per tab and unlocking one.
 * The view keeps one page counter per tab and passes the page to request.
 */
@ActivityScope
public class PendantPresenter extends BasePresenter<PendantContract.Model, PendantContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PendantPresenter(PendantContract.Model model, PendantContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page and type are passed to the model unchanged. A null result is dropped, and the view gets
     * no callback for it.
     */
    public void getAvatarWidget(int page, int type) {
        mModel.getAvatarWidget(page, type)
                .compose(RxHelper.<PageData<PendantBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<PendantBean>>(mErrorHandler, new TypeToken<PageData<PendantBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<PendantBean> result) {
                        if (result != null) mRootView.getAvatarWidget(result.getList());
                    }
                });
    }

    /**
     * isVideo 1 unlocks after a rewarded video, 0 is the VIP (free) path; position goes back to the
     * view to mark that row owned.
     */
    public void batchBuyProduct(int id, int isVideo, final int position) {
        // Passes true to observableIO2Main, where the list load passes false. position is final so
        // the anonymous subscriber can capture it.
        mModel.batchBuyProduct(id, isVideo)
                .compose(RxHelper.<String>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String result) {
                        // The toast text depends on the stored VIP flag. When
                        // SPUserInfo.getUserVip() returns 1, a fixed text is shown. Any other
                        // value, for example 0, shows the string the server returned.
                        ToastUtils.showToast(SPUserInfo.getUserVip() == 1 ? "获取成功" : result);
                        // The view is told about the row in both toast cases, and only after the
                        // toast has been shown.
                        mRootView.batchBuySuccess(position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this runs, neither request should be made, because each one builds its subscriber
        // from mErrorHandler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
