/*
 * Activity-scoped model behind RankContract that sends user rank-list and follow requests to a
 * SquareService built from the same IRepositoryManager handed to BaseModel. Each method returns
 * the service's Observable as it is, so subscribing, threading and error handling stay with the
 * caller.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RankModel extends BaseModel implements RankContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Built in the constructor rather than injected, so it is ready before the Gson and
     * Application fields are set.
     */
    SquareService squareService;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base cleanup happens before the injected fields are cleared.
        mGson = null;
        mApplication = null;

    }

    @Inject
    public RankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getUserRankList(String type) {
        return squareService.getUserRankList(type);
    }

    @Override
    public Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType) {
        return squareService.setFollow(uid, identityNum, followType);
    }
}
