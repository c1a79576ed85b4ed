/*
 * Dagger Factory that builds a StorePresenter from six Providers. The model and view are passed to
 * the constructor, then the error handler, Application, image loader and app manager are written
 * into its fields through StorePresenter_MembersInjector. Every get() call constructs a new
 * presenter and asks each provider for a value again; whether those values are shared depends on
 * the providers passed in.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.StoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
    private final Provider<StoreContract.Model> modelProvider;

    private final Provider<StoreContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public StorePresenter_Factory(
            Provider<StoreContract.Model> modelProvider,
            Provider<StoreContract.View> rootViewProvider,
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
    public StorePresenter get() {
        // Construction must come first and field injection second; the four fields stay null until
        // these assignments run, so a presenter built with newInstance alone has none of them.
        StorePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        StorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        StorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        StorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        StorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor; it only stores the providers and calls
     * none of them, so no dependency is resolved until get() runs.
     */
    public static StorePresenter_Factory create(
            Provider<StoreContract.Model> modelProvider,
            Provider<StoreContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new StorePresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Builds the presenter from model and view only and skips field injection, leaving the error
     * handler, Application, image loader and app manager null.
     */
    public static StorePresenter newInstance(StoreContract.Model model, StoreContract.View rootView) {
        return new StorePresenter(model, rootView);
    }
}
