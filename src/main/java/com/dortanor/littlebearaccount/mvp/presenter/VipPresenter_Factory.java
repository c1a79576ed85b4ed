/*
 * Builds VipPresenter instances for the dependency graph. get first calls the constructor with a
 * model and a view taken from their providers. It then writes the four annotated fields through
 * VipPresenter_MembersInjector's static methods, so those fields are set only after construction.
 * Every call to get builds a new presenter and asks each provider again. Any sharing of objects
 * comes from the providers, not from this class.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.VipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipPresenter_Factory implements Factory<VipPresenter> {
    private final Provider<VipContract.Model> modelProvider;

    private final Provider<VipContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public VipPresenter_Factory(
            Provider<VipContract.Model> modelProvider,
            Provider<VipContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public VipPresenter get() {
        // Model and view have to exist before the presenter, because they go into the constructor.
        // The other four values are written after construction.
        VipPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        VipPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        VipPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        VipPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        VipPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor. It stores the six providers and resolves
     * none of them.
     */
    public static VipPresenter_Factory create(
            Provider<VipContract.Model> modelProvider,
            Provider<VipContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new VipPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Builds the presenter without field injection. A caller that needs the four helper fields
     * must inject them separately, as get does.
     */
    public static VipPresenter newInstance(VipContract.Model model, VipContract.View rootView) {
        return new VipPresenter(model, rootView);
    }
}
