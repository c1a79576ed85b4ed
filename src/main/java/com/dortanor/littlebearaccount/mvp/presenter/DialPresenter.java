/*
 * Presenter for a dial screen. Each public method fires one model call, runs it through
 * RxHelper.observableIO2Main with the view, and hands a successful result to the matching view
 * callback. Failures go through ErrorHandleSubscriberHelper, built with the shared RxErrorHandler
 * and a Gson TypeToken naming the expected result type. The injected fields are filled after
 * construction and cleared in onDestroy, so requests only work between those two points.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.DialContract;
import com.dortanor.littlebearaccount.mvp.model.entity.BlindAwardBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DrawOperationBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DrawStatusBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class DialPresenter extends BasePresenter<DialContract.Model, DialContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor. Every request method passes it to its subscriber helper.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public DialPresenter(DialContract.Model model, DialContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected fields after the base teardown. A request started after this would hand
     * a null error handler to its subscriber helper.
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
     * The anonymous TypeToken subclass keeps the full List<DialBean> type at runtime, which a
     * plain class literal would lose to erasure.
     */
    public void turntableInfo() {
        mModel.turntableInfo()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<DialBean>>(
                        mErrorHandler, new TypeToken<List<DialBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<DialBean> response) {
                        // Every method that reaches a success callback with a log line logs the
                        // same fixed message, at error level under tag xxxx, before calling the
                        // view.
                        Log.e("xxxx", "成功！");
                        mRootView.turntableInfo(response);
                    }
                });
    }

    /**
     * The caller's flag goes to observableIO2Main in place of the fixed true or false that the
     * other methods pass.
     */
    public void drawStatus(boolean isVisibility) {
        mModel.drawStatus()
                .compose(RxHelper.observableIO2Main(isVisibility, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<DrawStatusBean>(
                        mErrorHandler, new TypeToken<DrawStatusBean>() {
                }.getType()) {
                    @Override
                    public void success(DrawStatusBean response) {
                        Log.e("xxxx", "成功！");
                        mRootView.drawStatus(response);
                    }
                });
    }

    /**
     * Passes false to observableIO2Main. By contrast, turntableInfo, addChance, bindPay,
     * blindPrize and blindAddr pass true.
     */
    public void drawOperation() {
        mModel.drawOperation()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<DrawOperationBean>(
                        mErrorHandler, new TypeToken<DrawOperationBean>() {
                }.getType()) {
                    @Override
                    public void success(DrawOperationBean response) {
                        Log.e("xxxx", "成功！");
                        mRootView.drawOperation(response);
                    }
                });
    }

    /**
     * The model's String result is passed to the view's addChance as is.
     */
    public void addChance() {
        mModel.addChance()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(
                        mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String response) {
                        Log.e("xxxx", "成功！");
                        mRootView.addChance(response);
                    }
                });
    }

    /**
     * The id goes to the model unchanged. The success handler is empty, so the view never hears
     * the result, and errors reach only the error handler.
     */
    public void advertClick(int id) {
        mModel.advertClick(id)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(
                        mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object response) {
                    }
                });
    }

    /**
     * Calls the model's blindList and forwards the BlindAwardBean to the view's blindList
     * callback.
     */
    public void bindList() {
        mModel.blindList()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<BlindAwardBean>(
                        mErrorHandler, new TypeToken<BlindAwardBean>() {
                }.getType()) {
                    @Override
                    public void success(BlindAwardBean response) {
                        Log.e("xxxx", "成功！");
                        mRootView.blindList(response);
                    }
                });
    }

    /**
     * The pay way is passed to blindBuyPay as given, and the PayBean result goes to the view's
     * blindPay.
     */
    public void bindPay(int payWay) {
        mModel.blindBuyPay(payWay)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PayBean>(
                        mErrorHandler, new TypeToken<PayBean>() {
                }.getType()) {
                    @Override
                    public void success(PayBean response) {
                        Log.e("xxxx", "成功！");
                        mRootView.blindPay(response);
                    }
                });
    }

    /**
     * Receives a single DialBean, the same type that turntableInfo receives as a list.
     */
    public void blindPrize() {
        mModel.blindPrize()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<DialBean>(
                        mErrorHandler, new TypeToken<DialBean>() {
                }.getType()) {
                    @Override
                    public void success(DialBean response) {
                        Log.e("xxxx", "成功！");
                        mRootView.blindPrize(response);
                    }
                });
    }

    /**
     * The request object goes to the model unchanged. On success a toast with a fixed message is
     * shown instead of calling back the view, and the response body is ignored.
     */
    public void blindAddr(BlindAddrRequest blindAddrRequest) {
        mModel.blindAddr(blindAddrRequest)
                .compose(RxHelper.observableIO2Main(true,mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(
                        mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object response) {
                        Log.e("xxxx", "成功！");
                        ToastUtils.showToast("提交成功");
                    }
                });
    }
}
