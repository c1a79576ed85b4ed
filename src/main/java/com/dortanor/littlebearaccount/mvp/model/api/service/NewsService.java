/*
 * Fetches the user's messages one page at a time. getMessage forwards the page number to the Api
 * service from the stored IRepositoryManager, with the page size fixed at 10.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

public class NewsService {
    IRepositoryManager mRepositoryManager;

    public NewsService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 获取消息
     */
    public Observable<ObserverResponse> getMessage(int page){
        return mRepositoryManager.obtainRetrofitService(Api.class).getMessage(page,10);
    }
}
