/*
 * HomeModel serves the home contract by passing every call unchanged to a single UserService built
 * in the constructor over the shared repository manager, and returns that service's Observable of
 * ObserverResponse. The calls cover home and default info, furniture sorting, listing and setting,
 * signing, gifts, tasks and rewards, rubbish listing and clearing, dress-up, user info, adverts
 * and the popup, all with the same one-line pattern. Gson and Application are injected into fields
 * after construction, are read by no method here, and are cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.HomeContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadBearRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadFurnitureRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Unlike the activity-scoped models in this package, this one carries the fragment scope, so its
 * lifetime follows whichever component declares that scope.
 */
@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    private UserService userService;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The only service; because it is created here, each HomeModel owns a separate
        // UserService.
        userService = new UserService(repositoryManager);
    }

    /**
     * userService is left set, so the forwarding methods keep working after destroy; only the
     * injected references become null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getHomeInfo() {
        return userService.getHomeInfo();
    }

    @Override
    public Observable<ObserverResponse> getDefaultInfo() {
        return userService.getDefaultInfo();
    }

    @Override
    public Observable<ObserverResponse> getFurnitureBlockSort() {
        return userService.getFurnitureBlockSort();
    }

    @Override
    public Observable<ObserverResponse> getUserFurnitureList(int cateId) {
        // cateId reaches the service unchecked; no range or validity test happens in this layer.
        return userService.getUserFurnitureList(cateId);
    }


    @Override
    public Observable<ObserverResponse> setFurnitureInfo(UploadFurnitureRequest request) {
        // The request object is handed over as-is, with no copy or validation, so the caller must
        // fill it correctly.
        return userService.setFurnitureInfo(request);
    }

    @Override
    public Observable<ObserverResponse> changeFurniture(int bid) {
        return userService.changeFurniture(bid);
    }

    @Override
    public Observable<ObserverResponse> getSignInfo() {
        return userService.getSignInfo();
    }

    @Override
    public Observable<ObserverResponse> sign(int day, int isDouble) {
        // Both ints pass through in this order. Because both are int, swapping day and isDouble at
        // a call site would still compile.
        return userService.sign(day, isDouble);
    }

    @Override
    public Observable<ObserverResponse> getGiftInfo() {
        return userService.getGiftInfo();
    }

    @Override
    public Observable<ObserverResponse> advertClick(int bid) {
        // Same forwarding as LaunchModel.advertClick, so both models reach the same service method
        // with bid unchanged.
        return userService.advertClick(bid);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return userService.getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> userDressUpList() {
        return userService.userDressUpList();
    }

    @Override
    public Observable<ObserverResponse> setBear(UploadBearRequest request) {
        // As with setFurnitureInfo, the request goes straight to the service without any checks
        // here.
        return userService.setBear(request);
    }

    @Override
    public Observable<ObserverResponse> getTaskList() {
        return userService.getTaskList();
    }

    @Override
    public Observable<ObserverResponse> rubbishList() {
        return userService.rubbishList();
    }

    @Override
    public Observable<ObserverResponse> getRewards(int taskId) {
        return userService.getRewards(taskId);
    }

    @Override
    public Observable<ObserverResponse> clearRubbish(int id) {
        // Takes a plain id, where getRewards takes taskId; neither is checked before forwarding.
        return userService.clearRubbish(id);
    }

    @Override
    public Observable<ObserverResponse> getADPopup() {
        return userService.getADPopup();
    }

}
