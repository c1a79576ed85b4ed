/*
 * Model behind PhotoClipContract that makes no requests of its own. It passes the repository
 * manager to BaseModel, receives Gson and Application by field injection, and clears both in
 * onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;

import javax.inject.Inject;

@ActivityScope
public class PhotoClipModel extends BaseModel implements PhotoClipContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoClipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
