/*
 * Creates StickersPresenter instances for dependency injection in two steps: construct the
 * presenter with its model and view, then write its four injected fields. Each get() call asks all
 * six providers again and returns a new presenter, because nothing here caches one. The field
 * writes go through the static setters of StickersPresenter_MembersInjector, so both classes fill
 * the fields in one shared way.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StickersPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickersPresenter_Factory implements Factory<StickersPresenter> {
  // Providers are stored as given and not resolved at construction; each value is fetched only
  // inside get().
  private final Provider<StickersContract.Model> modelProvider;

  private final Provider<StickersContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StickersPresenter_Factory(Provider<StickersContract.Model> modelProvider,
      Provider<StickersContract.View> rootViewProvider,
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
  public StickersPresenter get() {
    // Constructor arguments come first, so inside the presenter's constructor the four injected
    // fields are still null. They are filled right after, in a fixed order.
    StickersPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    StickersPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StickersPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StickersPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StickersPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static twin of the constructor, taking the same arguments in the same order.
  public static StickersPresenter_Factory create(Provider<StickersContract.Model> modelProvider,
      Provider<StickersContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new StickersPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds the presenter without field injection, so a caller using this alone gets null for
  // mErrorHandler, mApplication, mImageLoader and mAppManager.
  public static StickersPresenter newInstance(StickersContract.Model model, StickersContract.View rootView) {
    return new StickersPresenter(model, rootView);
  }
}
