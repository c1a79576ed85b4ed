/*
 * Model that sends turntable, draw, chance and blind requests to a DialService and ad-click
 * reports to a UserService. Both services are built in the constructor from the same repository
 * manager. Every method returns the service's Observable without changing it, so this layer holds
 * no request state. Gson and Application are field-injected after construction and released in
 * onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.DialContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.DialService;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DialModel extends BaseModel implements DialContract.Model{
    DialService dialService;
    UserService userService;
    @Inject
    public DialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Both services share the one repository manager, and each DialModel instance owns its own
        // pair of services.
        this.dialService = new DialService(repositoryManager);
        this.userService = new UserService(repositoryManager);
    }

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Only the injected fields are cleared here. The two services stay referenced after
        // destroy, so calls made after destroy still reach them.
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> turntableInfo() {
        // Takes no arguments and forwards nothing, so any selection of turntable data is left to
        // the service.
        return dialService.turntableInfo();
    }

    @Override
    public Observable<ObserverResponse> drawStatus() {
        return dialService.drawStatus();
    }

    @Override
    public Observable<ObserverResponse> drawOperation() {
        return dialService.drawOperation();
    }

    @Override
    public Observable<ObserverResponse> addChance() {
        return dialService.addChance();
    }

    @Override
    public Observable<ObserverResponse> advertClick(int advert_id) {
        // Ad clicks go to UserService rather than DialService, and advert_id is passed on as
        // given.
        return userService.advertClick(advert_id);
    }

    @Override
    public Observable<ObserverResponse> blindList() {
        return dialService.blindList();
    }

    /**
     * payWay is passed through unchecked. Any range rule is left to DialService.
     */
    @Override
    public Observable<ObserverResponse> blindBuyPay(int payWay) {
        return dialService.blindBuyPay(payWay);
    }

    @Override
    public Observable<ObserverResponse> blindPrize() {
        return dialService.blindPrize();
    }

    @Override
    public Observable<ObserverResponse> blindAddr(BlindAddrRequest request) {
        // This does the same as BlindAwardModel.blindAddr: both reach DialService.blindAddr with
        // the request object unchanged.
        return dialService.blindAddr(request);
    }
}
