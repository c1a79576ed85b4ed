/*
 * Handles PendantContract's requests by forwarding them unchanged to a UserService made from the
 * constructor's repository manager. getAvatarWidget passes page and type, and batchBuyProduct
 * passes id and isVideo. Gson and Application are injected into fields after construction and
 * released in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PendantModel extends BaseModel implements PendantContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Assigned once in the constructor; onDestroy leaves it set.
     */
    UserService userService;

    @Inject
    public PendantModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        userService = new UserService(repositoryManager);
    }


    /**
     * Base cleanup runs before the two injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getAvatarWidget(int page, int type) {
        return userService.getAvatarWidget(page,type);
    }

    @Override
    public Observable<ObserverResponse> batchBuyProduct(int id, int isVideo) {
        return userService.batchBuyProduct(id,isVideo);
    }
}
