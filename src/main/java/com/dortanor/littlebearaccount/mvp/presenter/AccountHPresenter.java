/*
 * Presenter for a user's account page: it sends like, favorite and follow requests, loads the user
 * profile and pages through that user's posts. Each method calls the matching
 * AccountHContract.Model method, runs the result through RxHelper.observableIO2Main with the root
 * view, and subscribes an ErrorHandleSubscriberHelper whose success callback reports to the view.
 * A page counter shared by getSquareList calls drives paging, and onDestroy clears the injected
 * fields.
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
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AccountHPresenter extends BasePresenter<AccountHContract.Model, AccountHContract.View> {
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Next post page to request; it is reset to 1 on refresh and raised by one only after a
     * non-null page arrives.
     */
    private int page = 1;

    @Inject
    public AccountHPresenter(AccountHContract.Model model, AccountHContract.View rootView) {
        super(model, rootView);

    }

    //动态点赞
    public void getAgree(SquareBean bean, int position) {
        // Sends the opposite of the current flag: is_agree 0 sends 1 and any other value sends 0.
        // The bean itself is not changed here.
        mModel.getAgree(bean.getId(), bean.getIs_agree() == 0 ? 1 : 0).compose(RxHelper.observableIO2Main(false, mRootView)).subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void success(Object data) {
                // The bean still holds its old flag at this point, so 0 means a like was just
                // added; the view is told next so it can update the bean at that position.
                ToastUtils.showToast(bean.getIs_agree() == 0 ? "点赞成功" : "取消点赞");
                mRootView.agree(true, bean, position);

            }

            @Override
            public void errorMessage(String error) {
                super.errorMessage(error);
                // The base errorMessage runs first, and then the view gets false with the same
                // bean and position so it can keep or restore its old state.
                mRootView.agree(false, bean, position);
            }
        });
    }

    //动态收藏
    public void getCollection(SquareBean bean, int position) {
        // The same toggle as getAgree, on is_collection: 0 sends 1 and anything else sends 0.
        mModel.getCollection(bean.getId(), bean.getIs_collection() == 0 ? 1 : 0).compose(RxHelper.observableIO2Main(false, mRootView)).subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void success(Object data) {
                ToastUtils.showToast(bean.getIs_collection() == 0 ? "收藏成功" : "取消收藏" );
                mRootView.collection(true, bean, position);

            }

            @Override
            public void errorMessage(String error) {
                super.errorMessage(error);
                mRootView.collection(false, bean, position);
            }
        });
    }

    //followType 为 0 时取消关注
    public void setFollow(int uid, int identityNum, int followType) {
        // followType is passed to the model unchanged; on success it picks the toast text and is
        // handed back to the view. Unlike the two toggles above, this method does not override
        // errorMessage, so the view gets no failure callback.
        mModel.setFollow(uid, identityNum, followType).compose(RxHelper.observableIO2Main(false, mRootView)).subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void success(Object data) {
                ToastUtils.showToast(followType == 0 ? "取消关注" : "关注成功");
                mRootView.follow(followType);
            }
        });
    }

    public void getAccountH(int user_id) {
        // Passes true as the first flag to observableIO2Main, where the toggle requests pass
        // false.
        mModel.getAccountH(user_id).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
        }.getType()) {
            @Override
            public void success(UserBean data) {
                mRootView.account(data);
            }
        });
    }

    /**
     * isR starts over from page 1. Example: page 1, then success gives page 2; a later call with
     * isR false asks for page 2.
     */
    public void getSquareList(int user_id, boolean isR, boolean isLoading) {
        if (isR) {
            page = 1;
        }
        // The caller's isLoading goes straight to observableIO2Main as its first flag.
        mModel.getUserSquareList(user_id, page).compose(RxHelper.observableIO2Main(isLoading, mRootView)).subscribe(new ErrorHandleSubscriberHelper<PageData<SquareBean>>(mErrorHandler, new TypeToken<PageData<SquareBean>>() {
        }.getType()) {
            @Override
            public void success(PageData<SquareBean> data) {
                // A null page leaves page unchanged, so the next call asks for the same page
                // again.
                if (data != null) {
                    mRootView.squareList(isR, data.getList());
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
