/*
 * Model for an editing screen that splits its calls between two services built in the constructor.
 * UserService takes the single and batch file uploads, ad clicks and disable_release. EditService
 * takes getElement, getUserHand, font styles, saveText and textReward. Each method returns the
 * service's Observable unchanged. Gson and Application are field-injected and cleared in
 * onDestroy, while both services stay set.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.model.api.service.EditService;
import com.dortanor.littlebearaccount.mvp.model.api.service.UserService;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class EditModel   extends BaseModel implements EditContract.Model{

    @Inject
    public EditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The services are assigned in the constructor, before field injection runs, so they are
        // usable as soon as the object exists.
        this.service = new UserService(repositoryManager);
        this.editService = new EditService(repositoryManager);
    }

    @Inject
    Gson mGson;

     UserService service;

     EditService editService;

    @Inject
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        // Only the injected fields are nulled here. service and editService are kept after
        // destroy.
        this.mApplication = null;
    }

    @Override
    public Observable<ObserverResponse> updateFile(MultipartBody.Part requestBody) {
        return service.updateFile(requestBody);
    }

    @Override
    public Observable<ObserverResponse> batchUpdateFile(MultipartBody.Part[] pics) {
        // The whole array of parts is passed as one argument. An empty or null array goes through
        // with no check here.
        return service.batchUpdateFile(pics);
    }

    @Override
    public Observable<ObserverResponse> getElement(int type) {
        return editService.getElement(type);
    }

    @Override
    public Observable<ObserverResponse> getUserHand() {
        return editService.getUserHand();
    }

    @Override
    public Observable<ObserverResponse> getFontStyle() {
        return editService.getFontStyle();
    }

    @Override
    public Observable<ObserverResponse> saveText(Map<String, Object> saveRequest) {
        // saveRequest is an untyped map that is forwarded directly, so its keys and value types
        // must match what EditService.saveText expects.
        return editService.saveText(saveRequest);
    }

    @Override
    public Observable<ObserverResponse> textReward(int isVideo) {
        return editService.textReward(isVideo);
    }

    @Override
    public Observable<ObserverResponse> advertClick(int id) {
        return service.advertClick(id);
    }

    @Override
    public Observable<ObserverResponse> disable_release() {
        return service.disable_release();
    }
}
