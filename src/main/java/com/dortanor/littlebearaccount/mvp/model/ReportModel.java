/*
 * Activity-scoped model behind ReportContract that fetches report options and submits a report
 * through a UserService created from the constructor's IRepositoryManager. Both calls return the
 * service's Observable untouched, leaving subscription and error handling to the caller. The
 * injected Gson and Application are kept only until onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ReportModel extends BaseModel implements ReportContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Created during construction, so it is usable before field injection has filled mGson and
     * mApplication.
     */
    UserService userService;

    @Override
    public void onDestroy() {
        // Runs BaseModel's cleanup before dropping the two injected references.
        super.onDestroy();
        mGson = null;
        mApplication = null;

    }

    @Inject
    public ReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        userService = new UserService(repositoryManager);
    }

    @Override
    public Observable<ObserverResponse> getReportList() {
        return userService.getReportList();
    }

    @Override
    public Observable<ObserverResponse> report(int id, String reason) {
        return userService.report(id, reason);
    }
}
