/*
 * Loads the reasons a user can be reported for and sends a report. Both go through the model,
 * RxHelper's IO-to-main transformer with the loading flag set, and a subscriber tied to the
 * injected RxErrorHandler; only successes reach the view.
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
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.model.entity.ReportBean;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for reporting a user: the list of reasons and sending the report.
 */
@ActivityScope
public class ReportPresenter extends BasePresenter<ReportContract.Model, ReportContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ReportPresenter(ReportContract.Model model, ReportContract.View rootView) {
        super(model, rootView);
    }

    public void getReportList() {
        // The anonymous TypeToken subclass keeps List<ReportBean> together with its element type
        // at runtime, which List.class alone cannot express.
        mModel.getReportList()
                .compose(RxHelper.<List<ReportBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ReportBean>>(mErrorHandler, new TypeToken<List<ReportBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<ReportBean> result) {
                        mRootView.reportList(result);
                    }
                });
    }

    /**
     * userId and reason are forwarded unchanged. The success result is dropped and the view's
     * report() gets no arguments, so it cannot tell from this call which report went through.
     */
    public void report(int userId, String reason) {
        mModel.report(userId, reason)
                .compose(RxHelper.<Object>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object result) {
                        mRootView.report();
                    }
                });
    }

    /**
     * After this the four services are null, so a later report or getReportList call would pass a
     * null error handler to its subscriber.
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
