/*
 * Data access for the template screen. getTemplate forwards its page number to a private
 * TemplateService, which the constructor builds from the same repository manager handed to
 * BaseModel, and returns that service's Observable. Gson and Application arrive by field injection
 * after construction and are nulled in onDestroy, while templetService stays set.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.TemplateService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TemplateModel extends BaseModel implements TemplateContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    private TemplateService templetService;

    @Inject
    public TemplateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        templetService=new TemplateService(repositoryManager);
    }


    @Override
    public Observable<ObserverResponse> getTemplate(int page) {
        return templetService.getTemplate(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
