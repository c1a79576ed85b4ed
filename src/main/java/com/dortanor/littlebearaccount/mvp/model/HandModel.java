/*
 * HandModel serves the hand contract by passing each call, with its arguments unchanged, to one of
 * two service objects built over the shared repository manager, and returns that service's
 * Observable. Cover lookup, hand saving, deletion and the password calls go to editService; file
 * upload goes to the user service. Gson and Application are injected into fields after
 * construction, are read by none of these methods, and are cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.EditService;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class HandModel extends BaseModel implements HandContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    EditService editService;
    UserService service;

    /**
     * Both services are built here rather than injected, so each HandModel owns its own pair,
     * created from the same repository manager it passes to BaseModel.
     */
    @Inject
    public HandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        editService = new EditService(repositoryManager);
        service = new UserService(repositoryManager);
    }

    /**
     * Only the injected references are nulled after the base cleanup. editService and service stay
     * set, so the forwarding methods still reach their services after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ObserverResponse> updateFile(MultipartBody.Part file) {
        return service.updateFile(file);
    }

    @Override
    public Observable<ObserverResponse> getAllHandCover(int type, int id) {
        return editService.getAllHandCover(type, id);
    }

    @Override
    public Observable<ObserverResponse> saveUserHand(int id, String name, String cover, int coverId, int authority) {
        return editService.saveUserHand(id, name, cover, coverId, authority);
    }

    @Override
    public Observable<ObserverResponse> isSetPwd() {
        return editService.isSetPwd();
    }

    @Override
    public Observable<ObserverResponse> setPwd(String pwd) {
        return editService.setPwd(pwd);
    }

    /**
     * The contract's delHand maps to the service method delHandBook, with the id passed through.
     */
    @Override
    public Observable<ObserverResponse> delHand(int id) {
        return editService.delHandBook(id);
    }



}
