/*
 * Activity-scoped model behind RewardContract whose only data call fetches a reward list by type
 * through a SquareService built from the constructor's IRepositoryManager. The Observable is
 * handed back as it is, so the caller subscribes to it and handles its errors.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RewardModel extends BaseModel implements RewardContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Constructed along with the model rather than injected, so it is ready as soon as the
     * constructor returns.
     */
    SquareService squareService;

    @Override
    public void onDestroy() {
        // Base cleanup first, then the injected Gson and Application are set to null.
        super.onDestroy();
        mGson = null;
        mApplication = null;

    }

    @Inject
    public RewardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getRewardList(String type) {
        return squareService.getRewardList(type);
    }
}
