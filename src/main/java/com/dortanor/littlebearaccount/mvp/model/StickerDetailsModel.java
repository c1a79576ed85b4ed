/*
 * Backs the sticker details screen with two calls to a UserService built from the repository
 * manager: one loads details for a giftId, the other submits a StickerPayRequest. Each returns the
 * service's Observable untouched. Gson and Application are field-injected after construction and
 * nulled in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.request.StickerPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StickerDetailsModel extends BaseModel implements StickerDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    UserService userService;

    @Inject
    public StickerDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Built during construction, before mGson and mApplication are injected, so it depends
        // only on the repository manager.
        userService = new UserService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after BaseModel's cleanup, so mGson and mApplication read as null from then on.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getActivityDetails(int giftId) {
        return userService.getActivityDetails(giftId);
    }

    @Override
    public Observable<ObserverResponse> getGiftBuy(StickerPayRequest request) {
        // The request is passed on as received; this method neither validates nor copies it.
        return userService.getGiftBuy(request);
    }
}
