/*
 * Loads one comment, pages through its replies and posts new replies, passing each result to the
 * view. Each call takes an observable from the model, passes it through RxHelper.observableIO2Main
 * with the view, and subscribes with an ErrorHandleSubscriberHelper that holds mErrorHandler and
 * the exact response type. Only success paths are written here. The reply page counter is the one
 * piece of state shared across calls, and it is not tied to any comment id.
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
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentListBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for one comment thread: the comment itself, its paged replies and new replies.
 */
@ActivityScope
public class CommentListPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    // Next reply page; a refresh restarts at 1, and it advances only after a page arrives.
    private int page = 1;

    @Inject
    public CommentListPresenter(CommentListContract.Model model, CommentListContract.View rootView) {
        super(model, rootView);
    }

    public void getCommentDetails(int commentId) {
        mModel.getCommentDetails(commentId)
                .compose(RxHelper.<CommentRBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<CommentRBean>(mErrorHandler, new TypeToken<CommentRBean>() {
                }.getType()) {
                    @Override
                    public void success(CommentRBean result) {
                        mRootView.commentDetails(result);
                    }
                });
    }

    /**
     * isLoading is passed on as observableIO2Main's flag, while the other calls here fix that
     * flag. Trace: getReplyList(7, true, true) resets page to 1 and fetches page 1 of comment 7's
     * replies. On success the view gets them with isRefresh true and page becomes 2. Because page
     * ignores commentId, switching to another comment must start with isRefresh true, or the
     * request continues at the old page number. A null page or a failure leaves page as it is.
     */
    public void getReplyList(int commentId, final boolean isRefresh, boolean isLoading) {
        if (isRefresh) page = 1;
        mModel.getReplyList(commentId, page)
                .compose(RxHelper.<PageData<CommentListBean>>observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<CommentListBean>>(mErrorHandler, new TypeToken<PageData<CommentListBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<CommentListBean> data) {
                        if (data != null) {
                            mRootView.replyList(isRefresh, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * text is the page id, parent the comment or reply answered, comment the thread's comment id.
     */
    public void addHandReply(int text, String content, int parent, int comment) {
        // The new reply goes to the view as a single item. The reply list is not reloaded and page
        // is not changed, so pages already shown stay as they are.
        mModel.addHandComment(text, content, parent, comment)
                .compose(RxHelper.<CommentRBean>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<CommentRBean>(mErrorHandler, new TypeToken<CommentRBean>() {
                }.getType()) {
                    @Override
                    public void success(CommentRBean result) {
                        mRootView.addReply(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected references are then cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
