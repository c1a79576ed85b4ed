/*
 * Data access for a fragment-scoped user screen: user details, the box list by page, journal
 * deletion, version lookup, verification codes, setting, checking and updating passwords, and
 * account binding. Each method forwards its arguments unchanged to one UserService created in the
 * constructor from the injected repository manager, and returns its Observable. Gson and
 * Application are field-injected after construction. onDestroy clears them together with the
 * service.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.UserContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class UserModel extends BaseModel implements UserContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    UserService service;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        service=new UserService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
        // Clearing the service makes every forwarding method unusable afterwards. Any call after
        // onDestroy dereferences null and throws NullPointerException.
        service = null;
    }

    @Override
    public Observable<ObserverResponse> getUserHand() {
        return service.getUserHand();
    }

    @Override
    public Observable<ObserverResponse> getUserBox(int page) {
        return service.getUserBox(page);
    }

    @Override
    public Observable<ObserverResponse> delJournal(List<Integer> ids) {
        // The list is passed as the same reference. Whether an empty or null list is accepted is
        // left to UserService.
        return service.delJournal(ids);
    }

    @Override
    public Observable<ObserverResponse> getVersionInfo(String version) {
        // The version string is forwarded with no formatting or null check.
        return service.getVersionInfo(version);
    }

    @Override
    public Observable<ObserverResponse> getUserInfo() {
        return service.getUserInfo();
    }

    @Override
    public Observable<ObserverResponse> updatePwd(String mobile, String code, String pwd) {
        // All three strings go through unchanged.
        return service.updatePwd(mobile,code,pwd);
    }

    @Override
    public Observable<ObserverResponse> getCode(String phone) {
        return service.getCode(phone);
    }

    @Override
    public Observable<ObserverResponse> setPwd(String psw) {
        return service.setPwd(psw);
    }

    @Override
    public Observable<ObserverResponse> checkPwd(String pwd) {
        return service.checkPwd(pwd);
    }

    @Override
    public Observable<ObserverResponse> bind(LoginRequest loginRequest) {
        return service.bind(loginRequest);
    }


}
