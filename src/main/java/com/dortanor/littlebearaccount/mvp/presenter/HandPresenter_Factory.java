/*
 * Creates HandPresenter instances for Dagger. get() first constructs the presenter from the
 * resolved model and view through newInstance. It then resolves the error handler, application,
 * image loader and app manager providers and sets each field through
 * HandPresenter_MembersInjector's static setters. The factory holds only providers, so every get()
 * call builds a new presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HandPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandPresenter_Factory implements Factory<HandPresenter> {
  // Two providers serve the constructor and four serve the fields set after it; none is resolved
  // before get().
  private final Provider<HandContract.Model> modelProvider;

  private final Provider<HandContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HandPresenter_Factory(Provider<HandContract.Model> modelProvider,
      Provider<HandContract.View> rootViewProvider,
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
  public HandPresenter get() {
    // Fields are injected only after the constructor returns, so they are null during
    // construction.
    HandPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HandPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HandPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HandPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HandPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Dagger's entry point; it only stores the six providers.
  public static HandPresenter_Factory create(Provider<HandContract.Model> modelProvider,
      Provider<HandContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HandPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs a presenter directly from a model and a view; its injected fields remain unset
  // until the setters run.
  public static HandPresenter newInstance(HandContract.Model model, HandContract.View rootView) {
    return new HandPresenter(model, rootView);
  }
}
