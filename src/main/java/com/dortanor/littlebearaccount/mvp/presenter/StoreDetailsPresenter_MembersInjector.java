/*
 * Writes StoreDetailsPresenter's four field dependencies onto an instance built elsewhere.
 * injectMembers looks up each provider once and hands the value to the matching static setter. The
 * factory for the same presenter calls these setters itself right after construction. Direct field
 * writes work because the presenter's fields are package-private and share this package.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four injected fields on an existing StoreDetailsPresenter (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreDetailsPresenter_MembersInjector implements MembersInjector<StoreDetailsPresenter> {
  // Providers stay unresolved until injectMembers runs, so each injection asks them anew.
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public StoreDetailsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Static route to the constructor, taking the same four providers in the same order.
  public static MembersInjector<StoreDetailsPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new StoreDetailsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(StoreDetailsPresenter instance) {
    // The order matches the factory's, so both paths fill the fields the same way.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // Each setter overwrites its field unconditionally, null included, and calling it again replaces
  // the earlier value.
  public static void injectMErrorHandler(StoreDetailsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(StoreDetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(StoreDetailsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(StoreDetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
