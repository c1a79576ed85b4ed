/*
 * Runs the VIP screen's requests: the plan list, a payment order for a chosen plan and payment
 * method, and the current user. Each method takes an observable from VipContract.Model, composes
 * it with RxHelper.observableIO2Main using the flag true, and subscribes an
 * ErrorHandleSubscriberHelper whose success callback forwards the result to VipContract.View. The
 * class keeps no state between calls apart from the injected helpers, which onDestroy clears.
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
import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VipBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class VipPresenter extends BasePresenter<VipContract.Model, VipContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public VipPresenter(VipContract.Model model, VipContract.View rootView) {
        super(model, rootView);
    }

    public void getVipList() {
        mModel.getVipList()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<VipBean>>(mErrorHandler, new TypeToken<List<VipBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<VipBean> list) {
                        // A null list is dropped silently, and in that case the view is not called
                        // at all.
                        if (list != null) {
                            mRootView.vipList(list);
                        }
                    }
                });
    }

    public void getVipPay(int vipType, int payType) {
        // vipType and payType go to the model unchanged, and the PayBean that comes back is handed
        // to the view without any check.
        mModel.getVipPay(vipType, payType)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PayBean>(mErrorHandler, new TypeToken<PayBean>() {
                }.getType()) {
                    @Override
                    public void success(PayBean payBean) {
                        mRootView.vipPay(payBean);
                    }
                });
    }

    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {
                    @Override
                    public void success(UserBean bean) {
                        // The user is stored through SPUserInfo before the view gets it, the same
                        // order UserPresenter's getUserInfo uses.
                        SPUserInfo.setUser(bean);
                        mRootView.setUser(bean);
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
