/*
 * Supplies NewsContract's data by passing the page number straight to getMessage on a NewsService
 * built from the constructor's repository manager. Gson and Application are set by field injection
 * after construction and cleared in onDestroy, while the service stays referenced.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.NewsService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NewsModel extends BaseModel implements NewsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    /**
     * Assigned in the constructor and never reassigned or set to null.
     */
    NewsService newsService;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        newsService = new NewsService(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> getMessage(int page) {
        return newsService.getMessage(page);
    }
}
