/*
 * Activity-scoped model behind ShareContract that adds only an injected Gson and Application to
 * BaseModel and has no data methods.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.ShareContract;

import javax.inject.Inject;

@ActivityScope
public class ShareModel extends BaseModel implements ShareContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Override
    public void onDestroy() {
        // Runs the base cleanup, then nulls both injected fields.
        super.onDestroy();
        mGson = null;
        mApplication = null;

    }

    @Inject
    public ShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
