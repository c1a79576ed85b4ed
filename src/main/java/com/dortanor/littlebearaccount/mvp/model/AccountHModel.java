/*
 * Model for another user's page. Each contract method forwards its arguments unchanged to a
 * SquareService built in the constructor from the repository manager, and returns that service's
 * Observable. Gson and Application are field-injected after construction and cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description 其他用户中心
 */
@ActivityScope
public class AccountHModel extends BaseModel implements AccountHContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Created once per model instance, so all five contract calls share it; onDestroy leaves it in
     * place.
     */
    SquareService squareService;

    @Inject
    public AccountHModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the injected objects once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getAgree(int id, int type) {
        return squareService.getAgree(id, type);
    }

    @Override
    public Observable<ObserverResponse> getCollection(int id, int type) {
        return squareService.getCollection(id, type);
    }

    /**
     * The order uid, identityNum, followType passes straight through, so it must match what
     * SquareService.setFollow expects.
     */
    @Override
    public Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType) {
        return squareService.setFollow(uid, identityNum, followType);
    }

    @Override
    public Observable<ObserverResponse> getAccountH(int userId) {
        return squareService.getAccountH(userId);
    }

    @Override
    public Observable<ObserverResponse> getUserSquareList(int userId, int page) {
        return squareService.getUserSquareList(userId,page);
    }
}
