/*
 * Builds a new PhotoClipPresenter on every get(). It constructs the presenter from a model and a
 * view supplied by providers, then writes the four service fields through
 * PhotoClipPresenter_MembersInjector's static setters. Because field injection follows
 * construction, the presenter's constructor sees those fields as null. The factory keeps only
 * providers and never stores a presenter, so every get() call returns a distinct instance.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PhotoClipPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoClipPresenter_Factory implements Factory<PhotoClipPresenter> {
  private final Provider<PhotoClipContract.Model> modelProvider;

  private final Provider<PhotoClipContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the six providers. None of them is resolved until get().
  public PhotoClipPresenter_Factory(Provider<PhotoClipContract.Model> modelProvider,
      Provider<PhotoClipContract.View> rootViewProvider,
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
  public PhotoClipPresenter get() {
    // The model and the view are fetched first because the constructor needs them. The four
    // services are fetched and set afterwards, in a fixed order: error handler, application, image
    // loader, app manager.
    PhotoClipPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PhotoClipPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoClipPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoClipPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoClipPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static shortcut that gives the same result as the constructor.
  public static PhotoClipPresenter_Factory create(Provider<PhotoClipContract.Model> modelProvider,
      Provider<PhotoClipContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PhotoClipPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs the presenter without injecting its fields. A caller using only this method has to
  // set the four services itself, or they remain null.
  public static PhotoClipPresenter newInstance(PhotoClipContract.Model model, PhotoClipContract.View rootView) {
    return new PhotoClipPresenter(model, rootView);
  }
}
