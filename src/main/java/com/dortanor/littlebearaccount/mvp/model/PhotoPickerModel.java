/*
 * Activity-scoped model behind PhotoPickerContract that adds no request methods. It only passes
 * the repository manager to BaseModel, receives Gson and Application by field injection, and nulls
 * both in onDestroy after the base class cleanup.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;

import javax.inject.Inject;

@ActivityScope
public class PhotoPickerModel extends BaseModel implements PhotoPickerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoPickerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
