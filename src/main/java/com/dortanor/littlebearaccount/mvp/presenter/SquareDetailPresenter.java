/*
 * Presents a square post's detail screen. Each public method sends one model request, runs it
 * through RxHelper's IO-to-main transformer and reports the result to the view through an
 * ErrorHandleSubscriberHelper subclass. The like and collect toggles report success and failure to
 * the view. Follow, detail loading and comment posting report only success. Comment paging keeps
 * the next page number in one field, which a refresh resets to 1 and each non-null page raises by
 * one.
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
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SquareDetailPresenter extends BasePresenter<SquareDetailContract.Model, SquareDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Next comment page to request. For example, after a refresh loads page 1 and a load-more
     * loads page 2, the field holds 3.
     */
    private int page = 1;

    @Inject
    public SquareDetailPresenter(SquareDetailContract.Model model, SquareDetailContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Sends the like toggle for post id with the caller's type. The view receives that same type
     * paired with true on success or false on failure.
     */
    public void getAgree(final int id, final int type) {
        mModel.getAgree(id, type)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        // Any non-zero type gets the like-succeeded message and zero gets the
                        // like-cancelled one, so type 1 shows success and type 0 shows cancel.
                        ToastUtils.showToast(type != 0 ? "点赞成功" : "取消点赞");
                        mRootView.agree(true, type);
                    }

                    @Override
                    public void errorMessage(String errorMsg) {
                        // The helper's default error handling runs first, and then the view is
                        // told the toggle failed for the requested type.
                        super.errorMessage(errorMsg);
                        mRootView.agree(false, type);
                    }
                });
    }

    /**
     * Follows the same flow as getAgree for the collect toggle: a non-zero type shows the
     * collected message, zero shows the cancel message, and the view gets collection with true or
     * false and the type.
     */
    public void getCollection(final int id, final int type) {
        mModel.getCollection(id, type)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showToast(type != 0 ? "收藏成功" : "取消收藏");
                        mRootView.collection(true, type);
                    }

                    @Override
                    public void errorMessage(String errorMsg) {
                        super.errorMessage(errorMsg);
                        mRootView.collection(false, type);
                    }
                });
    }

    /**
     * Only success reaches the view. A failed request gets the helper's default error handling and
     * no follow callback. A followType of 0 is announced as an unfollow.
     */
    public void setFollow(int uid, int identityNum, final int followType) {
        mModel.setFollow(uid, identityNum, followType)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        ToastUtils.showToast(followType == 0 ? "取消关注" : "关注成功");
                        mRootView.follow(followType);
                    }
                });
    }

    /**
     * Passes true as RxHelper's first flag, unlike the toggles, and hands the parsed
     * HandDetailsBean straight to the view; a failure gets only the helper's default handling.
     */
    public void getUserHandDetails(int id) {
        mModel.getUserHandDetails(id)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HandDetailsBean>(mErrorHandler, new TypeToken<HandDetailsBean>() {
                }.getType()) {
                    @Override
                    public void success(HandDetailsBean result) {
                        mRootView.handDetails(result);
                    }
                });
    }

    public void getCommentList(int textId, final boolean isR, final boolean isLoading) {
        // A refresh starts over at page 1; otherwise the stored page is requested. isLoading is
        // passed through as RxHelper's first flag.
        if (isR) page = 1;
        mModel.getCommentList(textId, page)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentBean>>(mErrorHandler, new TypeToken<PageData<CommentBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentBean> data) {
                        // A null page leaves page unchanged, so the next load-more asks for the
                        // same page again. isR is forwarded so the view receives whether this is a
                        // fresh list or more items.
                        if (data != null) {
                            mRootView.commentList(isR, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * Posts a comment with the given parent and comment ids and passes the returned CommentRBean
     * to the view. The page counter is not touched here.
     */
    public void addHandComment(int textId, String content, int parentId, int commentId) {
        mModel.addHandComment(textId, content, parentId, commentId)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<CommentRBean>(mErrorHandler, new TypeToken<CommentRBean>() {
                }.getType()) {
                    @Override
                    public void success(CommentRBean data) {
                        mRootView.addComment(data);
                    }
                });
    }

    /**
     * The base teardown runs first, then the four injected references are dropped.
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
