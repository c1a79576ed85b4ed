/*
 * Model for the personal account screen. Each contract method hands its argument unchanged to a
 * UserService created in the constructor from the repository manager, and returns that call's
 * Observable. Gson and Application arrive by field injection and are set to null in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * @Description 个人中心
 */
@ActivityScope
public class AccountModel extends BaseModel implements AccountContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    UserService userService;

    @Inject
    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        userService = new UserService(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> updateUser(Map<String, Object> map) {
        // The map is forwarded as-is, so its keys and values are exactly what the caller put in.
        return userService.updateUser(map);
    }

    @Override
    public Observable<ObserverResponse> updateFile(MultipartBody.Part filePart) {
        // filePart is an OkHttp multipart part that the caller builds before this call.
        return userService.updateFile(filePart);
    }

    @Override
    public Observable<ObserverResponse> getAvatarWidget(int page) {
        return userService.getAvatarWidget(page);
    }
}
