/*
 * Produces StoreDetailsPresenter objects for the injection graph. get() resolves the model and
 * view, constructs the presenter, then writes its four injected fields through the static setters
 * of StoreDetailsPresenter_MembersInjector. No instance is cached here, so every get() yields a
 * new presenter and looks up the providers afresh. create() and newInstance() are static entry
 * points that expose these two steps separately.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StoreDetailsPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreDetailsPresenter_Factory implements Factory<StoreDetailsPresenter> {
  // All six providers are stored as given and only read inside get().
  private final Provider<StoreDetailsContract.Model> modelProvider;

  private final Provider<StoreDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StoreDetailsPresenter_Factory(Provider<StoreDetailsContract.Model> modelProvider,
      Provider<StoreDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public StoreDetailsPresenter get() {
    // Model and view go in through the constructor. The other four fields stay null until the
    // setter calls below run, in the order error handler, application, image loader, app manager.
    StoreDetailsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    StoreDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StoreDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StoreDetailsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StoreDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Same as calling the constructor with the same six providers.
  public static StoreDetailsPresenter_Factory create(Provider<StoreDetailsContract.Model> modelProvider,
      Provider<StoreDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new StoreDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Construction only; the returned presenter's four field dependencies remain null until
  // something injects them.
  public static StoreDetailsPresenter newInstance(StoreDetailsContract.Model model, StoreDetailsContract.View rootView) {
    return new StoreDetailsPresenter(model, rootView);
  }
}
