/*
 * Agreement model with no requests of its own. It only holds the injected Gson and Application,
 * and releases them in onDestroy after the base model's teardown.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;

import javax.inject.Inject;

/**
 * @Description 协议接口实现
 */
@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
