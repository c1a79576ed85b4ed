/*
 * Dagger Factory that builds a TemplatePresenter from six Providers. The model and view are passed
 * to the constructor, then the error handler, Application, image loader and app manager are
 * written into its fields through TemplatePresenter_MembersInjector. Every get() call constructs a
 * new presenter and asks each provider for a value again, so sharing of those dependencies depends
 * entirely on the providers supplied.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplatePresenter_Factory implements Factory<TemplatePresenter> {
    private final Provider<TemplateContract.Model> modelProvider;

    private final Provider<TemplateContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TemplatePresenter_Factory(
            Provider<TemplateContract.Model> modelProvider,
            Provider<TemplateContract.View> rootViewProvider,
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
    public TemplatePresenter get() {
        // Construction must come first and field injection second; until these four assignments
        // run the injected fields are null, which is also the state newInstance leaves them in.
        TemplatePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        TemplatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        TemplatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        TemplatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        TemplatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point equivalent to the constructor; it stores the six providers without
     * calling any of them, so nothing is resolved until get() runs.
     */
    public static TemplatePresenter_Factory create(
            Provider<TemplateContract.Model> modelProvider,
            Provider<TemplateContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new TemplatePresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Builds the presenter from model and view only and skips field injection; the caller must set
     * the four fields itself before they are read.
     */
    public static TemplatePresenter newInstance(TemplateContract.Model model, TemplateContract.View rootView) {
        return new TemplatePresenter(model, rootView);
    }
}
