/*
 * MoodModel serves the mood contract through three services built over one repository manager.
 * Each method forwards unchanged to one of them: file upload to the user service, fetching the
 * user's hand to editService, and saving a mood to moodService. Gson and Application are injected
 * into fields after construction, are read by none of these methods, and are nulled in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.EditService;
import com.dortanor.littlebearaccount.mvp.model.api.service.MoodService;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class MoodModel extends BaseModel implements MoodContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;
    EditService editService;
    UserService service;
    MoodService moodService;

    /**
     * All three services share the repository manager passed to BaseModel. Since they are built
     * here, each MoodModel owns its own set.
     */
    @Inject
    public MoodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        editService = new EditService(repositoryManager);
        service = new UserService(repositoryManager);
        moodService = new MoodService(repositoryManager);
    }

    /**
     * The three service fields are not cleared, so forwarding still works after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> updateFile(MultipartBody.Part file) {
        return service.updateFile(file);
    }

    @Override
    public Observable<ObserverResponse> getUserHand() {
        return editService.getUserHand();
    }

    /**
     * The seven arguments pass straight through in this order. Several are adjacent Strings, so a
     * call site that swaps, say, title and recordTime would still compile.
     */
    @Override
    public Observable<ObserverResponse> saveMood(int id, int bookId, String cover, String title, String recordTime, String weatherText, String weatherPic) {
        return moodService.saveMood(id, bookId, cover, title, recordTime, weatherText, weatherPic);
    }
}
