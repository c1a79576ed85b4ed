/*
 * Creates WebPresenter instances for the dependency graph in two steps. First the constructor runs
 * with a model and a view from their providers. Then WebPresenter_MembersInjector's static methods
 * fill the error handler, application, image loader and app manager fields. Each call to get
 * yields a new presenter and queries every provider again, so object sharing depends only on how
 * those providers are scoped.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.WebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
    private final Provider<WebContract.Model> modelProvider;

    private final Provider<WebContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WebPresenter_Factory(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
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
    public WebPresenter get() {
        // Constructor arguments are resolved first. The four field values are fetched and written
        // only once the instance exists.
        WebPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        WebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Same as calling the constructor. It just stores the six providers, and no provider is
     * queried until get runs.
     */
    public static WebPresenter_Factory create(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WebPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    /**
     * Returns a presenter whose four helper fields are still null. get fills them right after
     * calling this method.
     */
    public static WebPresenter newInstance(WebContract.Model model, WebContract.View rootView) {
        return new WebPresenter(model, rootView);
    }
}
