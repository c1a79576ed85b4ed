/*
 * Presenter for the hand-account journal screen. It loads journal pages, deletes and moves
 * journals, and handles setting, checking and resetting a password. Each method makes one model
 * request, passes it through RxHelper.observableIO2Main, and forwards a successful result to a
 * matching view method. Failures go to the shared error handler subscriber, and the class keeps no
 * state beyond its injected fields.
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
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.model.entity.response.HandAccountResponseBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Lives for one activity scope. The model and view come from the constructor, and the four
 * framework fields are set afterwards.
 */
@ActivityScope
public class HandAccountPresenter extends BasePresenter<HandAccountContract.Model, HandAccountContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HandAccountPresenter(HandAccountContract.Model model, HandAccountContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests one page of journals for a book. A page of 1 or less replaces the list through
     * load, and any higher page is appended through loadMore. For example, page 0 and page 1 both
     * reset the list, while page 2 adds to it.
     */
    public void load(int book_id, int page, int page_size) {
        mModel.getJournalList(book_id, page, page_size)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HandAccountResponseBean>(mErrorHandler, new TypeToken<HandAccountResponseBean>() {
                }.getType()) {
                    @Override
                    public void success(HandAccountResponseBean data) {
                        if (page <= 1) {
                            mRootView.load(data.getList());
                        } else {
                            mRootView.loadMore(data.getList());
                        }
                    }
                });
    }

    /**
     * Deletes the given journal ids in one request. The view only receives a callback and must
     * refresh itself.
     */
    public void delJournal(List<Integer> ids) {
        mModel.delJournal(ids)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.delCallback();
                    }
                });
    }

    /**
     * position is not sent to the server. It is passed back to the view on success so the view
     * knows which row was moved.
     */
    public void moveJournal(int position, int journalId, int bookId, String time, String title) {
        mModel.moveJournal(journalId, bookId, time, title)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.moveJournal(position);
                    }
                });
    }

    /**
     * Passes the server's message for the new password to the view.
     */
    public void setPwd(String password) {
        mModel.setPwd(password)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String message) {
                        mRootView.setPwd(message);
                    }
                });
    }

    /**
     * The view receives the server's message only when the check request succeeds.
     */
    public void checkPwd(String password) {
        mModel.checkPwd(password)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String message) {
                        mRootView.checkPwd(message);
                    }
                });
    }

    /**
     * Requests a verification code for the phone number and passes the server message to the view.
     */
    public void getCode(String phone) {
        mModel.getCode(phone)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String message) {
                        mRootView.codeState(message);
                    }
                });
    }

    /**
     * Always reports true, because this callback runs only on success. Failures are handled by the
     * error handler and never reach updatePwd.
     */
    public void updatePwd(String mobile, String code, String pwd) {
        mModel.updatePwd(mobile, code, pwd)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String message) {
                        mRootView.updatePwd(true, message);
                    }
                });
    }
}
