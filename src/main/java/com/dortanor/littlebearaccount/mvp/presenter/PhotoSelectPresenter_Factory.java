/*
 * Makes a new PhotoSelectPresenter on each get call. The model and view from their providers go
 * into the constructor, then PhotoSelectPresenter_MembersInjector's static methods write the four
 * services. create packages the six providers into a factory, and newInstance is construction
 * without field injection.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.PhotoSelectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PhotoSelectPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoSelectPresenter_Factory implements Factory<PhotoSelectPresenter> {
  // Two providers are constructor arguments and four are field values. Each is read once per get.
  private final Provider<PhotoSelectContract.Model> modelProvider;

  private final Provider<PhotoSelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PhotoSelectPresenter_Factory(Provider<PhotoSelectContract.Model> modelProvider,
      Provider<PhotoSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // There is no caching: two calls return two presenters, and every provider is asked again each
  // time.
  @Override
  public PhotoSelectPresenter get() {
    // The model provider is called first because Java evaluates arguments left to right.
    PhotoSelectPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are set only after the constructor returns, so during construction all four services
    // are null.
    PhotoSelectPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoSelectPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoSelectPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoSelectPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Providers are listed in constructor order. Two providers share a type, so the compiler would
  // accept them swapped.
  public static PhotoSelectPresenter_Factory create(Provider<PhotoSelectContract.Model> modelProvider,
      Provider<PhotoSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PhotoSelectPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // The returned presenter has null services until something injects them.
  public static PhotoSelectPresenter newInstance(PhotoSelectContract.Model model, PhotoSelectContract.View rootView) {
    return new PhotoSelectPresenter(model, rootView);
  }
}
