/*
 * Activity-scoped model behind the web screen contract. It holds injected Gson and Application
 * references and drops them when destroyed.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.WebContract;

import javax.inject.Inject;

@ActivityScope
public class WebModel extends BaseModel implements WebContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any use after onDestroy sees null instead of a live
        // object.
        this.mGson = null;
        this.mApplication = null;
    }
}
