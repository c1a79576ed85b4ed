/*
 * Data access for the store screen: furniture and paste sorts and lists, single and batch
 * purchases, the dress-up list and advert clicks. Each of the eight methods hands its arguments,
 * in the same order, to one UserService built in the constructor from the injected repository
 * manager, and returns the resulting Observable as is. Gson and Application arrive by field
 * injection after construction and are nulled in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.StoreContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StoreModel extends BaseModel implements StoreContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Created once per model in the constructor and not cleared by onDestroy.
     */
    UserService service;

    @Inject
    public StoreModel(IRepositoryManager repositoryManager) {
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
    public Observable<ObserverResponse> getFurnitureSort(int m, int n) {
        return service.getFurnitureSort(m,n);
    }

    @Override
    public Observable<ObserverResponse> getFurnitureList(int index) {
        return service.getFurnitureList(index);
    }

    @Override
    public Observable<ObserverResponse> getPasteSort(int m, int size) {
        return service.getPasteSort(m,size);
    }

    @Override
    public Observable<ObserverResponse> getPasteList(int index) {
        return service.getPasteList(index);
    }

    @Override
    public Observable<ObserverResponse> oddBuyProduct(int productId, int productFlag) {
        // productId goes before productFlag, the order the Api takes them in.
        return service.oddBuyProduct(productId,productFlag);
    }

    @Override
    public Observable<ObserverResponse> batchBuyProduct(int sortId, int isVideo) {
        return service.batchBuyProduct(sortId,isVideo);
    }

    @Override
    public Observable<ObserverResponse> shopDressUpList(int index) {
        return service.shopDressUpList(index);
    }

    @Override
    public Observable<ObserverResponse> advertClick(int index) {
        return service.advertClick(index);
    }

}
