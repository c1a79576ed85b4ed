/*
 * Serves the follow and fans screens with three network calls. setFollow, getFollowList and
 * getFansList each pass their arguments unchanged to a single SquareService and return its
 * Observable. Gson and Application are injected into fields after construction and are set to null
 * again in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SquareListModel extends BaseModel implements SquareListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    SquareService squareService;

    @Inject
    public SquareListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // One service per model, built from the repository manager before any field injection
        // takes place.
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType) {
        return squareService.setFollow(uid, identityNum, followType);
    }

    @Override
    public Observable<ObserverResponse> getFollowList(int userId, int page) {
        // userId and page go through untouched; this model does no validation and keeps no paging
        // state between calls.
        return squareService.getFollowList(userId, page);
    }

    @Override
    public Observable<ObserverResponse> getFansList(int userId, int page) {
        return squareService.getFansList(userId, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once BaseModel has done its own cleanup, leaving mGson
        // and mApplication null afterwards.
        this.mGson = null;
        this.mApplication = null;
    }
}
