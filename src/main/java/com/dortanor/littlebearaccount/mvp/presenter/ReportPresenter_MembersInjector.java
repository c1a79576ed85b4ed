/*
 * Fills the four field dependencies of a ReportPresenter that already exists. injectMembers takes
 * one value from each provider and hands it to a static setter, in the order error handler,
 * application, image loader, app manager. ReportPresenter_Factory.get calls the same static
 * setters directly, without an injector instance.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four injected fields on an existing ReportPresenter (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the providers only. Values are fetched each time injectMembers runs.
  public ReportPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Returns the MembersInjector interface type, so callers see only injectMembers.
  public static MembersInjector<ReportPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ReportPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // Each call asks every provider for a value again. Whether that value is a new object depends
    // on how the provider is bound.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // Static, so the factory can set the field without an injector. The direct write compiles only
  // while ReportPresenter keeps this field non-private and in this package.
  public static void injectMErrorHandler(ReportPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ReportPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ReportPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ReportPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
