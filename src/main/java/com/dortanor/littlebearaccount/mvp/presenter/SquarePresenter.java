/*
 * Drives a square feed screen: it loads feed pages, flips the like and collection state of an item
 * and fetches a comment and reply count. Every call follows the same path, with a model observable
 * passed through RxHelper.observableIO2Main and then an ErrorHandleSubscriberHelper whose success
 * callback hands the data to the view. The like and collection calls also override errorMessage,
 * so the view hears about failure as well as success and can restore the item. Paging state lives
 * with the caller, which passes page and sinceTime on every call.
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
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRCountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

@ActivityScope
public class SquarePresenter extends BasePresenter<SquareContract.Model, SquareContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SquarePresenter(SquareContract.Model model, SquareContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests one feed page and passes its list to showSquare together with the caller's type, so
     * the view can tell which request a result belongs to. A null response gives the view nothing,
     * and isLoading goes to observableIO2Main.
     */
    public void getSquare(String order, int page, int sinceTime, final String type, boolean isLoading) {
        // The first page always sends sinceTime 0, and the given sinceTime applies only from page
        // 2 on. For example, (page 1, sinceTime 20) sends 0, while (page 2, sinceTime 20) sends 20.
        if (page == 1) sinceTime = 0;
        mModel.getSquare(order, page, sinceTime)
                .compose(RxHelper.observableIO2Main(isLoading, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<SquareBean>>(mErrorHandler,
                        new TypeToken<PageData<SquareBean>>() {
                        }.getType()) {
                    @Override
                    public void success(PageData<SquareBean> squareBeanPagedata) {
                        if (squareBeanPagedata != null) {
                            mRootView.showSquare(type, squareBeanPagedata.getList());
                        }
                    }
                });
    }

    /**
     * Asks the model to flip the like state. It sends 1 when getIs_agree() reads 0 and sends 0 for
     * any other value, so a liked item (1) sends 0. The view gets agree(true, ...) on success and
     * agree(false, ...) on failure, after the shared error handling.
     */
    public void getAgree(final SquareBean bean, final int position) {
        mModel.getAgree(bean.getId(), bean.getIs_agree() == 0 ? 1 : 0)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object value) {
                        // The toast text is chosen from is_agree as it reads when the response
                        // arrives.
                        ToastUtils.showToast(bean.getIs_agree() == 0 ? "点赞成功" : "取消点赞");
                        mRootView.agree(true, bean, position);
                        // This check runs after mRootView.agree, so it sees any change the view
                        // made to bean. When is_agree reads 1, an event is posted on the default
                        // EventBus with the tag "get_task_list".
                        if (bean.getIs_agree() == 1)
                            EventBus.getDefault().post("TASK", "get_task_list");
                    }

                    @Override
                    public void errorMessage(String errorMessage) {
                        // super.errorMessage runs first, so the shared error handling still
                        // happens before the view rolls back the item.
                        super.errorMessage(errorMessage);
                        mRootView.agree(false, bean, position);
                    }
                });
    }

    /**
     * Flips is_collection the same way getAgree flips is_agree: 0 sends 1 and any other value
     * sends 0. Success shows a toast chosen from the current value and posts no event.
     */
    public void getCollection(final SquareBean bean, final int position) {
        mModel.getCollection(bean.getId(), bean.getIs_collection() == 0 ? 1 : 0)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object value) {
                        ToastUtils.showToast(bean.getIs_collection() == 0 ? "收藏成功" : "取消收藏");
                        mRootView.collection(true, bean, position);
                    }

                    @Override
                    public void errorMessage(String errorMessage) {
                        super.errorMessage(errorMessage);
                        // Tells the view the change failed, after the shared handling in
                        // super.errorMessage.
                        mRootView.collection(false, bean, position);
                    }
                });
    }

    /**
     * Fetches the comment and reply count with loading shown and passes the value to
     * commentReplyCount without a null check, unlike getSquare.
     */
    public void getMessageCount() {
        mModel.getMessageCount()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<CommentRCountBean>(mErrorHandler, new TypeToken<CommentRCountBean>() {
                }.getType()) {
                    @Override
                    public void success(CommentRCountBean value) {
                        mRootView.commentReplyCount(value);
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
