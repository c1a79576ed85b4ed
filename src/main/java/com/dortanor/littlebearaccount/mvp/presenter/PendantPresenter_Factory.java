/*
 * Builds a new PendantPresenter on every get(). It constructs the presenter from a model and a
 * view obtained from providers, then fills the four service fields through
 * PendantPresenter_MembersInjector's static setters. Because the fields are set after
 * construction, they are still null while the constructor runs. The factory holds providers only
 * and keeps no presenter, so repeated get() calls return distinct instances.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PendantPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendantPresenter_Factory implements Factory<PendantPresenter> {
  private final Provider<PendantContract.Model> modelProvider;

  private final Provider<PendantContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the six providers. None of them is asked for a value until get().
  public PendantPresenter_Factory(Provider<PendantContract.Model> modelProvider,
      Provider<PendantContract.View> rootViewProvider,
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
  public PendantPresenter get() {
    // The model and the view are fetched before anything else because the constructor needs both.
    // The services are fetched and set afterwards, in a fixed order.
    PendantPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PendantPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PendantPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PendantPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PendantPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static shortcut with the same result as the constructor.
  public static PendantPresenter_Factory create(Provider<PendantContract.Model> modelProvider,
      Provider<PendantContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PendantPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs the presenter without field injection. A caller that uses only this method must set
  // the four fields itself, otherwise the requests would start with a null error handler.
  public static PendantPresenter newInstance(PendantContract.Model model, PendantContract.View rootView) {
    return new PendantPresenter(model, rootView);
  }
}
