/*
 * Data access for the store details screen. getPasteList, advertClick and batchBuyProduct each
 * forward their ints to a UserService created in the constructor from the injected repository
 * manager, and return its Observable unchanged. Subscription and threading are left to the caller.
 * The Gson and Application fields are assigned after construction by field injection and are
 * nulled in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StoreDetailsModel extends BaseModel implements StoreDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

   /**
    * Package-private. It stays set after onDestroy, unlike mGson and mApplication, which are
    * cleared there.
    */
   UserService service;
    @Inject
    public StoreDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        service=new UserService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getPasteList(int id) {
        return service.getPasteList(id);
    }

    @Override
    public Observable<ObserverResponse> advertClick(int id) {
        return service.advertClick(id);
    }

    /**
     * The two ints are forwarded in the same order, sortId first and then isVideo, with no range
     * check.
     */
    @Override
    public Observable<ObserverResponse> batchBuyProduct(int sortId, int isVideo) {
        return service.batchBuyProduct(sortId,isVideo);
    }
}
