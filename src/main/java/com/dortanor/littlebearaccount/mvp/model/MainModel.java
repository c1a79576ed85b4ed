/*
 * MainModel serves the main contract by forwarding each call unchanged to one UserService built
 * over the shared repository manager. The calls cover verification codes, the three
 * LoginRequest-based logins, version info, logout, cancellation and the advert status and fetch
 * calls. Gson and Application are injected into fields after construction, are read by no method
 * here, and are cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.MainContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    private UserService userService;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Created here rather than injected, so each MainModel owns a separate UserService.
        userService = new UserService(repositoryManager);
    }

    /**
     * userService stays set, so the forwarding calls still work after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getCode(String mobile) {
        // The mobile string is forwarded as given, with no format or emptiness check in this
        // layer.
        return userService.getCode(mobile);
    }

    @Override
    public Observable<ObserverResponse> registerAndLogin(LoginRequest loginRequest) {
        // registerAndLogin, thirdLogin and userLogin all take the same LoginRequest type but reach
        // different service methods, so the caller chooses the flow by which method it calls.
        return userService.registerAndLogin(loginRequest);
    }

    @Override
    public Observable<ObserverResponse> thirdLogin(LoginRequest loginRequest) {
        return userService.thirdLogin(loginRequest);
    }

    @Override
    public Observable<ObserverResponse> getVersionInfo(String v) {
        return userService.getVersionInfo(v);
    }

    @Override
    public Observable<ObserverResponse> loginOut() {
        return userService.loginOut();
    }

    @Override
    public Observable<ObserverResponse> cancellation() {
        return userService.cancellation();
    }

    @Override
    public Observable<ObserverResponse> adStatus(String channel, int versionCode) {
        // Identical forwarding to LaunchModel.adStatus, so both models reach the same service
        // call.
        return userService.adStatus(channel, versionCode);
    }

    @Override
    public Observable<ObserverResponse> getAdvert() {
        return userService.getAdvert();
    }

    @Override
    public Observable<ObserverResponse> userLogin(LoginRequest loginRequest) {
        return userService.userLogin(loginRequest);
    }

}
