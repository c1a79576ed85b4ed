/*
 * Backs the main square screen with four calls: the feed, agree, collection and a message count.
 * The constructor builds one SquareService from the repository manager. Gson and Application come
 * in by field injection once construction is done, and onDestroy sets both back to null.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model for SquareContract. Every method forwards to the SquareService built in
 * the constructor, and order is passed on as a String without change.
 */
@ActivityScope
public class SquareModel extends BaseModel implements SquareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    SquareService squareService;

    @Inject
    public SquareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Built inside the constructor, before mGson and mApplication are injected, so it depends
        // only on the repository manager.
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After BaseModel's own cleanup, these references are dropped; any later use of them on
        // this model sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getSquare(String order, int page, int sinceTime) {
        return squareService.getSquare(order, page, sinceTime);
    }

    @Override
    public Observable<ObserverResponse> getAgree(int textId, int type) {
        return squareService.getAgree(textId, type);
    }

    @Override
    public Observable<ObserverResponse> getCollection(int textId, int type) {
        return squareService.getCollection(textId, type);
    }

    @Override
    public Observable<ObserverResponse> getMessageCount() {
        // Takes no arguments, so what is requested depends only on SquareService and the
        // repository manager it was given.
        return squareService.getMessageCount();
    }
}
