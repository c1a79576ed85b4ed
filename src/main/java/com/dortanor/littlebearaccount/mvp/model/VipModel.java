/*
 * Data access for the VIP screen. The plan list, a payment request and the current user's details
 * each come from one UserService built in the constructor from the injected repository manager,
 * and the Observable is returned unchanged. Gson and Application are field-injected after
 * construction and cleared in onDestroy, while userService is not cleared.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VipModel extends BaseModel implements VipContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

   UserService userService;
    @Inject
    public VipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        userService=new UserService(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getVipList() {
        return userService.getVipList();
    }

    @Override
    public Observable<ObserverResponse> getVipPay(int arrayPosition, int payWay) {
        return userService.getVipPay(arrayPosition,payWay);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return userService.getUserInfo();
    }
}
