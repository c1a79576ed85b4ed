/*
 * Gives the square detail screen its data calls. Each contract method hands its arguments
 * unchanged to one SquareService and returns that service's Observable without subscribing to it
 * or transforming it. The service is built from the repository manager in the constructor. Gson
 * and Application arrive by field injection after construction, and onDestroy clears those two
 * fields.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SquareDetailModel extends BaseModel implements SquareDetailContract.Model {
    /**
     * Set by field injection after the constructor returns, so it is still null while the
     * constructor body runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    SquareService squareService;

    @Inject
    public SquareDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        // Built once per model, so every data call on this instance goes through the same service
        // object.
        squareService = new SquareService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cutting these references after the base cleanup means any later read of mGson or
        // mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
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
    public Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType) {
        return squareService.setFollow(uid, identityNum, followType);
    }

    @Override
    public Observable<ObserverResponse> getUserHandDetails(int id) {
        return squareService.getUserHandDetails(id);
    }

    /**
     * parentId and commentId are forwarded exactly as given; this method applies no check and no
     * default value to them.
     */
    @Override
    public Observable<ObserverResponse> addHandComment(int textId, String content, int parentId, int commentId) {
        return squareService.addHandComment(textId, content, parentId, commentId);
    }

    @Override
    public Observable<ObserverResponse> getCommentList(int textId, int page) {
        return squareService.getCommentList(textId, page);
    }
}
