/*
 * LaunchModel serves the launch contract with three advert-related calls: ad status by channel and
 * version code, click reporting and advert fetching. Each is forwarded unchanged to a UserService
 * built over the shared repository manager. Gson and Application are injected into fields, are
 * read by none of these methods, and are nulled in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LaunchModel extends BaseModel implements LaunchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    private UserService userService;

    @Inject
    public LaunchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The service is created here, not injected, so each LaunchModel has its own.
        userService = new UserService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> adStatus(String channel, int versionCode) {
        // channel and versionCode are forwarded unchanged, with no check on either.
        return userService.adStatus(channel, versionCode);
    }

    @Override
    public Observable<ObserverResponse> advertClick(int bid) {
        return userService.advertClick(bid);
    }

    @Override
    public Observable<ObserverResponse> getAdvert() {
        return userService.getAdvert();
    }

    /**
     * userService is not cleared, so calls made after destroy still reach the service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
