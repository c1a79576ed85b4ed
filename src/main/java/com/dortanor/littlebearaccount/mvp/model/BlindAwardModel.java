/*
 * Model behind the blind award screen: it forwards address submission and paged prize-list
 * requests to a DialService built from the repository manager, and returns that service's
 * Observable unchanged. Gson and Application arrive by field injection after the constructor has
 * run, and onDestroy releases them.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.DialService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BlindAwardModel   extends BaseModel implements BlindAwardContract.Model{

    DialService dialService;

    @Inject
    public BlindAwardModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
        // The service is created here rather than injected, so each model instance owns its own
        // DialService, and it is ready before field injection starts.
        dialService  = new DialService(repositoryManager);
    }

    @Inject
     Gson mGson;

    @Inject
     Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown so they can be collected.
        // Reading either field after destroy gives null.
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<ObserverResponse> blindAddr(BlindAddrRequest blindAddrRequest) {
        return dialService.blindAddr(blindAddrRequest);
    }

    @Override
    public Observable<ObserverResponse> blindPrizeList(int page) {
        return dialService.blindPrizeList(page);
    }
}
