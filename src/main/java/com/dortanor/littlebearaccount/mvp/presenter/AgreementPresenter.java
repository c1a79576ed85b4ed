/*
 * Presenter whose model and view go to BasePresenter through the constructor, while four services
 * are set as fields only after construction. onDestroy then releases them. Because the fields are
 * filled after the constructor returns, none of them may be used inside the constructor.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of AgreementActivity. Its contract declares no requests: the screen works locally, so this only
 * holds the injected services.
 */
@ActivityScope
public class AgreementPresenter extends BasePresenter<AgreementContract.Model, AgreementContract.View> {
    /**
     * Package-visible and non-final, so it can be set from outside after construction, as
     * AgreementPresenter_Factory does through AgreementPresenter_MembersInjector.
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
    public AgreementPresenter(AgreementContract.Model model, AgreementContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, while the services are still set. The fields are nulled
        // afterwards, so any later call that reaches them throws NullPointerException.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
