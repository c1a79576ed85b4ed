/*
 * Backs the photo fragment with a presenter that holds only its model and view plus four services,
 * released when it is destroyed.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of PhotoFragment. Its contract declares no requests: the screen works locally, so this only
 * holds the injected services.
 */
@FragmentScope
public class PhotoPresenter extends BasePresenter<PhotoContract.Model, PhotoContract.View> {
    /**
     * Package access lets PhotoPresenter_MembersInjector set it. It is null while the constructor
     * runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public PhotoPresenter(PhotoContract.Model model, PhotoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base cleanup runs before the fields are cleared, and any service use after this throws
     * NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
