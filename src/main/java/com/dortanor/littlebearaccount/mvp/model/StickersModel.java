/*
 * Backs the stickers screen's data layer. Each getActivity call goes to a UserService that the
 * constructor builds from the same repository manager it passes to BaseModel, and the resulting
 * Observable is returned unchanged. Because the service is created here rather than injected, each
 * model instance has its own. The Gson and Application fields are set by field injection only
 * after construction, and onDestroy nulls them after the base class teardown.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class StickersModel extends BaseModel implements StickersContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    UserService userService;

    @Inject
    public StickersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        userService=new UserService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getActivity(int index) {
        return userService.getActivity(index);
    }
}
