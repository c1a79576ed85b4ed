package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

public class TemplateService {
    IRepositoryManager mRepositoryManager;

    public TemplateService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 获取账单上下部模板
     *
     * @param page 页码
     * @return
     */
    public Observable<ObserverResponse> getTemplate(int page) {
        // The second argument is fixed at 10 for every page. The caller only chooses the
        // page.
        return mRepositoryManager.obtainRetrofitService(Api.class).getTemplate(page, 10);
    }
}
