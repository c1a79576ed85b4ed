/*
 * Loads four paged notification lists and changes a follow state for the notifications screen.
 * Each method asks the model for an observable and composes RxHelper.observableIO2Main with the
 * view. It then subscribes an ErrorHandleSubscriberHelper that receives a Gson TypeToken of the
 * expected reply type, PageData<CommentRBean> for the lists and Object for setFollow. On success
 * only the list inside the page reaches the view, so paging state stays with the caller. The
 * presenter keeps nothing between calls except the injected services, and onDestroy clears those
 * services.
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
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the notification tabs (likes, collections, comments, fans) and following back.
 * The view keeps one page counter per tab and passes the page to request.
 */
@ActivityScope
public class MsgPresenter extends BasePresenter<MsgContract.Model, MsgContract.View> {
    /**
     * These four fields are set after construction by MsgPresenter_MembersInjector, so they are
     * still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MsgPresenter(MsgContract.Model model, MsgContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The page is passed to the model unchanged. A caller that does not move its own counter
     * forward gets the same page again.
     */
    public void agreeMessageList(int page) {
        mModel.agreeMessageList(page)
                .compose(RxHelper.<PageData<CommentRBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentRBean>>(mErrorHandler, new TypeToken<PageData<CommentRBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentRBean> data) {
                        // A null page is dropped without any view callback, so the view receives
                        // neither data nor an error state for that request.
                        if (data != null) mRootView.agreeMessageList(data.getList());
                    }
                });
    }

    /**
     * Follows the same path as agreeMessageList, but the list goes to the view's
     * collectionMessageList.
     */
    public void collectionMessageList(int page) {
        mModel.collectionMessageList(page)
                .compose(RxHelper.<PageData<CommentRBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentRBean>>(mErrorHandler, new TypeToken<PageData<CommentRBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentRBean> data) {
                        if (data != null) mRootView.collectionMessageList(data.getList());
                    }
                });
    }

    /**
     * The view callback has a different name from this method: results go to
     * mRootView.commentReplyList.
     */
    public void getCommentReplyList(int page) {
        mModel.getCommentReplyList(page)
                .compose(RxHelper.<PageData<CommentRBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentRBean>>(mErrorHandler, new TypeToken<PageData<CommentRBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentRBean> data) {
                        if (data != null) mRootView.commentReplyList(data.getList());
                    }
                });
    }

    /**
     * Follows the same path, and the list goes to the view's fansMessageList.
     */
    public void fansMessageList(int page) {
        mModel.fansMessageList(page)
                .compose(RxHelper.<PageData<CommentRBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentRBean>>(mErrorHandler, new TypeToken<PageData<CommentRBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentRBean> data) {
                        if (data != null) mRootView.fansMessageList(data.getList());
                    }
                });
    }

    /**
     * type 1 follows, 0 unfollows; on success the view gets type and position back to patch the row.
     */
    public void setFollow(int userId, int identityNum, final int type, final int position) {
        // Passes true to observableIO2Main, where the list loads pass false, so this call is
        // handled differently by the same transformer. type and position are final so the
        // anonymous subscriber can capture them.
        mModel.setFollow(userId, identityNum, type)
                .compose(RxHelper.<Object>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        // The reply body is ignored. The view only gets back the type and position
                        // it sent, for example follow(1, 3) after setFollow(id, n, 1, 3).
                        mRootView.follow(type, position);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this runs mErrorHandler is null, so none of the request methods should be called
        // on a destroyed presenter, because each one builds its subscriber from that handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
