/*
 * Creates a new PhotoPresenter each time get is called. The constructor takes the model and view
 * from their providers, then PhotoPresenter_MembersInjector's static methods set the four
 * services. newInstance does the construction step alone, and create wraps the six providers in a
 * factory.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PhotoPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoPresenter_Factory implements Factory<PhotoPresenter> {
  // The first two providers go to the constructor and the other four to fields. All six are read
  // only inside get.
  private final Provider<PhotoContract.Model> modelProvider;

  private final Provider<PhotoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PhotoPresenter_Factory(Provider<PhotoContract.Model> modelProvider,
      Provider<PhotoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // No instance is remembered, so each call yields a separate presenter whose dependencies are
  // requested anew.
  @Override
  public PhotoPresenter get() {
    // Left-to-right argument evaluation means the model is obtained before the view.
    PhotoPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Construction is finished before any field is set, so code in the constructor chain sees the
    // four services as null.
    PhotoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Takes the providers in constructor order. Two of them share the same type, so a swap would not
  // be caught by the compiler.
  public static PhotoPresenter_Factory create(Provider<PhotoContract.Model> modelProvider,
      Provider<PhotoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PhotoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Returns a presenter with its services unset. Reading mAppManager on it throws
  // NullPointerException until someone injects it.
  public static PhotoPresenter newInstance(PhotoContract.Model model, PhotoContract.View rootView) {
    return new PhotoPresenter(model, rootView);
  }
}
