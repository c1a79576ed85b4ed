/*
 * Presents the user's lists of collected and liked square posts and the like and collect toggles
 * on their items. Each method sends one model request through RxHelper's IO-to-main transformer
 * and reports back through an ErrorHandleSubscriberHelper subclass. The toggles pass the bean and
 * its list position back to the view on success and on failure. The two list loaders share one
 * page counter, which a refresh resets to 1 and each non-null page raises by one.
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
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SquareHandPresenter extends BasePresenter<SquareHandContract.Model, SquareHandContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * getCollectionList and getAgreeList share this counter, so loading more from one list after
     * the other continues from the other's count unless isR resets it first.
     */
    private int page = 1;

    @Inject
    public SquareHandPresenter(SquareHandContract.Model model, SquareHandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Always sends type 0 with the bean's id. The message instead comes from the bean's current
     * is_agree: 0 shows the like-succeeded message, and any other value shows the cancel message.
     */
    public void getAgree(final SquareBean bean, final int position) {
        mModel.getAgree(bean.getId(), 0)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showToast(bean.getIs_agree() == 0 ? "点赞成功" : "取消点赞");
                        mRootView.agree(true, bean, position);
                    }

                    @Override
                    public void errorMessage(String errorMsg) {
                        // After the helper's default error handling, the view gets the same bean
                        // and position with false.
                        super.errorMessage(errorMsg);
                        mRootView.agree(false, bean, position);
                    }
                });
    }

    /**
     * Mirrors getAgree, with is_collection choosing the message and the collection callback
     * receiving the bean and position.
     */
    public void getCollection(final SquareBean bean, final int position) {
        mModel.getCollection(bean.getId(), 0)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showToast(bean.getIs_collection() == 0 ? "收藏成功" : "取消收藏");
                        mRootView.collection(true, bean, position);
                    }

                    @Override
                    public void errorMessage(String errorMsg) {
                        super.errorMessage(errorMsg);
                        mRootView.collection(false, bean, position);
                    }
                });
    }

    public void getCollectionList(final boolean isR, final boolean isLoading) {
        // isR restarts at page 1 and is forwarded to the view with the page's items. A null page
        // leaves the counter where it was.
        if (isR) page = 1;
        mModel.getCollectionList(page)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SquareBean>>(mErrorHandler, new TypeToken<PageData<SquareBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<SquareBean> data) {
                        if (data != null) {
                            mRootView.collectionList(isR, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * Uses the same paging as getCollectionList but loads the liked list. For example, after a
     * refresh here loads page 1 the counter is 2, and a following getCollectionList without isR
     * would request collection page 2.
     */
    public void getAgreeList(final boolean isR, final boolean isLoading) {
        if (isR) page = 1;
        mModel.getAgreeList(page)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SquareBean>>(mErrorHandler, new TypeToken<PageData<SquareBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<SquareBean> data) {
                        if (data != null) {
                            mRootView.agreeList(isR, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * The base teardown runs first, and then the injected references are dropped.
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
