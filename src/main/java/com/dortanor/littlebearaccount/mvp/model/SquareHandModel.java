/*
 * Supplies the hand screen with agree and collection actions and their paged lists. Each call
 * hands its arguments unchanged to one SquareService and returns that service's Observable as it
 * is. The service comes from the repository manager in the constructor. Gson and Application are
 * field-injected later and cleared in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SquareHandModel extends BaseModel implements SquareHandContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    SquareService squareService;

    @Inject
    public SquareHandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Created before field injection runs, so the service depends only on the repository
        // manager and never on mGson or mApplication.
        squareService = new SquareService(repositoryManager);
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
    public Observable<ObserverResponse> getAgreeList(int page) {
        // page is forwarded without a range check; nothing here turns zero or negative values into
        // a default.
        return squareService.getAgreeList(page);
    }

    @Override
    public Observable<ObserverResponse> getCollectionList(int page) {
        return squareService.getCollectionList(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; from then on, reads of mGson or mApplication on this model
        // return null.
        this.mGson = null;
        this.mApplication = null;
    }
}
