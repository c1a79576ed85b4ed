/*
 * Serves MsgContract's data requests by forwarding each call, with its arguments unchanged, to a
 * SquareService built from the repository manager given to the constructor. Gson and Application
 * arrive by field injection after construction, so they are still null while the constructor runs.
 * onDestroy clears those two fields but leaves the service in place.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.SquareService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MsgModel extends BaseModel implements MsgContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Created once per model in the constructor and never reassigned or set to null.
     */
    SquareService squareService;

    @Inject
    public MsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        squareService = new SquareService(repositoryManager);
    }


    /**
     * Runs the base class cleanup first, then drops the references to the injected Gson and
     * Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getCommentReplyList(int page) {
        return squareService.getCommentReplyList(page);
    }

    @Override
    public Observable<ObserverResponse> fansMessageList(int page) {
        return squareService.fansMessageList(page);
    }

    @Override
    public Observable<ObserverResponse> collectionMessageList(int page) {
        return squareService.collectionMessageList(page);
    }

    @Override
    public Observable<ObserverResponse> agreeMessageList(int page) {
        return squareService.agreeMessageList(page);
    }

    @Override
    public Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType) {
        return squareService.setFollow(uid,identityNum,followType);
    }
}
