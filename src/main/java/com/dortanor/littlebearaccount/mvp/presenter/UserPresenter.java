/*
 * Drives a user screen's network work. Each public method asks UserContract.Model for an
 * observable, composes it with RxHelper.observableIO2Main, and subscribes an
 * ErrorHandleSubscriberHelper whose success callback passes the result to UserContract.View. The
 * Gson TypeToken given to each subscriber carries the full generic result type, such as
 * List<UserHandBean>, which type erasure would otherwise lose. The only state kept between calls
 * is the page counter used by getUserBox. Requests are meant to be issued before onDestroy, which
 * clears the injected error handler that every subscriber is built with.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.UserContract;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Next page number that getUserBox requests. It starts at 1, goes back to 1 on a refresh, and
     * advances by one after each non-null page. Example: a refresh requests page 1 and leaves 2,
     * and the next load-more requests 2 and leaves 3.
     */
    private int page = 1;

    /**
     * Model and view arrive through the constructor. The four annotated fields are filled in by
     * field injection afterwards, so they are still null inside this constructor.
     */
    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base class teardown first, then drops the injected references. Any request method
     * called after this would build its subscriber with a null error handler.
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
     * Loads the user's hand entries, passing true as the first argument to observableIO2Main,
     * where getUserBox and getUserInfo pass false.
     */
    public void getUserHand() {
        mModel.getUserHand()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandBean>>(mErrorHandler, new TypeToken<List<UserHandBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<UserHandBean> list) {
                        // empty entry placed at the head of the list
                        list.add(0, new UserHandBean());
                        // Because of the insert at index 0, the view gets one more item than the
                        // server sent, and each server entry sits one position higher than in the
                        // reply.
                        mRootView.setUserHandData(list);
                    }
                });
    }

    /**
     * 获取我的收藏
     */
    public void getUserBox(final boolean isR) {
        // A refresh restarts paging. A load-more keeps the current page, which the previous
        // successful call already advanced.
        if (isR) {
            page = 1;
        }
        mModel.getUserBox(page)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<HandAccountBean>>(mErrorHandler, new TypeToken<PageData<HandAccountBean>>() {
                }.getType()) {
                    @Override
                    public void success(PageData<HandAccountBean> data) {
                        // The page only advances on a non-null result, so after a null result the
                        // next load-more asks for the same page again. isR is passed through so
                        // the view can tell a refresh from an append.
                        if (data != null) {
                            mRootView.setBoxData(isR, data.getList());
                            page++;
                        }
                    }
                });
    }

    /**
     * 删除日记
     */
    public void delJournal(final int position, int journalId) {
        // The model takes a list of ids, so the single journal id is wrapped in a one-element
        // list.
        List<Integer> list = new ArrayList<>();
        list.add(journalId);
        mModel.delJournal(list)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String s) {
                        // position is the caller's list index, not the journal id. The server's
                        // reply string is ignored, and the view is given only the position.
                        mRootView.refreshBox(position);
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void success(UserBean bean) {
                        // The fetched user is stored through SPUserInfo before the view is
                        // updated, so the stored copy is current by the time the view sees it.
                        SPUserInfo.setUser(bean);
                        mRootView.setUser(bean);
                    }
                });
    }

    /**
     * 获取版本号
     */
    public void getVersion(String version) {
        // The version string goes to the model unchanged, and the VersionBean that comes back is
        // passed to the view without any check.
        mModel.getVersionInfo(version)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<VersionBean>(mErrorHandler, new TypeToken<VersionBean>() {
                }.getType()) {
                    @Override
                    public void success(VersionBean bean) {
                        mRootView.updateVersion(bean);
                    }
                });
    }

    public void getCode(String phone) {
        mModel.getCode(phone)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String state) {
                        // The reply string reaches the view as it is. This presenter does not
                        // interpret it.
                        mRootView.codeState(state);
                    }
                });
    }

    public void updatePwd(String phone, String code, String pwd) {
        mModel.updatePwd(phone, code, pwd)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String state) {
                        // The first argument is true on every call this presenter makes.
                        mRootView.updatePwd(true, state);
                    }
                });
    }

    /**
     * inType is final so the anonymous subscriber can hand it back to the view unchanged.
     */
    public void setPwd(String pwd, final String inType) {
        mModel.setPwd(pwd)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String state) {
                        mRootView.setPwd(state, inType);
                    }
                });
    }

    /**
     * Uses the same callback shape as setPwd. inType is captured the same way and returned
     * untouched.
     */
    public void checkPwd(String pwd, final String inType) {
        mModel.checkPwd(pwd)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String state) {
                        // Both checkPwd and setPwd report through the view's setPwd, so only state
                        // and inType tell the two results apart.
                        mRootView.setPwd(state, inType);
                    }
                });
    }

    public void bind(LoginRequest request) {
        mModel.bind(request)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String s) {
                        // The server's reply string is not used, and the view is called with 0
                        // every time.
                        mRootView.bindCallBack(0);
                    }
                });
    }
}
