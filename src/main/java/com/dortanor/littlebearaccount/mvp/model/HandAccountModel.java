/*
 * Model for a journal list screen. It forwards listing, deleting and moving journals, along with
 * setting, checking and updating a password and requesting a code by phone, to a single
 * UserService built from the repository manager. Each method returns that service's Observable
 * unchanged.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HandAccountModel   extends BaseModel implements HandAccountContract.Model{

    @Inject
    public  HandAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        this.service = new UserService(repositoryManager);
    }
    /**
     * Built in the constructor rather than injected. onDestroy sets it to null, so any model call
     * after destroy throws NullPointerException.
     */
    UserService service;
    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
        // Unlike the other models shown, this one also drops its service reference on destroy.
        service= null;
    }

    @Override
    public Observable<ObserverResponse> getJournalList(int bookId, int page, int size) {
        // bookId, page and size are forwarded as given, with no bounds or defaults applied to zero
        // or negative values.
        return  service.getJournalList(bookId,page,size);
    }

    @Override
    public Observable<ObserverResponse> delJournal(List<Integer> journal_id) {
        // The whole id list goes to the service in one call. An empty or null list is passed on
        // without a check.
        return  service.delJournal(journal_id);
    }

    @Override
    public Observable<ObserverResponse> moveJournal(int journalId, int bookId, String time, String title) {
        // The four values pass to the service in the same order: journalId, bookId, time, title.
        // time is a String, so its format is not checked here.
        return  service.moveJournal(journalId, bookId, time, title);
    }

    @Override
    public Observable<ObserverResponse> setPwd(String pwd) {
        return service.setPwd(pwd);
    }

    @Override
    public Observable<ObserverResponse> checkPwd(String pwd) {
        return service.checkPwd(pwd);
    }

    @Override
    public Observable<ObserverResponse> getCode(String phone) {
        return service.getCode(phone);
    }

    @Override
    public Observable<ObserverResponse> updatePwd(String mobile, String code, String pwd) {
        // All three strings go through unchanged.
        return service.updatePwd(mobile,code,pwd);
    }
}
