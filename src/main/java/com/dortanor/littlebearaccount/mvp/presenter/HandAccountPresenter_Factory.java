/*
 * Creates HandAccountPresenter instances for Dagger. get() resolves the model and view providers
 * and constructs the presenter through newInstance. It then resolves the four field providers and
 * sets each field with the static setters of HandAccountPresenter_MembersInjector. Nothing is
 * cached here, so each get() call returns a newly constructed presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HandAccountPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandAccountPresenter_Factory implements Factory<HandAccountPresenter> {
  // The first two providers feed the constructor and the other four feed the fields that are set
  // afterwards. All six are resolved only inside get().
  private final Provider<HandAccountContract.Model> modelProvider;

  private final Provider<HandAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HandAccountPresenter_Factory(Provider<HandAccountContract.Model> modelProvider,
      Provider<HandAccountContract.View> rootViewProvider,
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
  public HandAccountPresenter get() {
    // Construction comes before field injection, so the fields are still null while the
    // constructor runs and it can rely only on the model and the view.
    HandAccountPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HandAccountPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HandAccountPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HandAccountPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HandAccountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point for Dagger; it stores the six providers and resolves none of them.
  public static HandAccountPresenter_Factory create(Provider<HandAccountContract.Model> modelProvider,
      Provider<HandAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HandAccountPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter without providers; the four injected fields stay unset until someone sets
  // them.
  public static HandAccountPresenter newInstance(HandAccountContract.Model model, HandAccountContract.View rootView) {
    return new HandAccountPresenter(model, rootView);
  }
}
