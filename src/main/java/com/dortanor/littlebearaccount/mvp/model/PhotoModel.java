/*
 * Fragment-scoped model behind PhotoContract with no request methods of its own. It hands the
 * repository manager to BaseModel, gets Gson and Application through field injection, and sets
 * both to null in onDestroy after the base cleanup.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;

import javax.inject.Inject;

@FragmentScope
public class PhotoModel extends BaseModel implements PhotoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PhotoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
