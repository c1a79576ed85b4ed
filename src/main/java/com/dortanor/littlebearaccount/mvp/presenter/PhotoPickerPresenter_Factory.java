/*
 * Produces a new PhotoPickerPresenter on each get call. The model and view come from their
 * providers into the constructor, then the four service fields are written through the static
 * methods of PhotoPickerPresenter_MembersInjector. create only wraps the six providers, and
 * newInstance is the bare constructor call for callers that set the fields themselves.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PhotoPickerPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoPickerPresenter_Factory implements Factory<PhotoPickerPresenter> {
  // Six providers: two feed the constructor and four feed fields. None of them is read before get.
  private final Provider<PhotoPickerContract.Model> modelProvider;

  private final Provider<PhotoPickerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PhotoPickerPresenter_Factory(Provider<PhotoPickerContract.Model> modelProvider,
      Provider<PhotoPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // Nothing is cached here, so two get calls give two distinct presenters, each with freshly
  // requested dependencies.
  @Override
  public PhotoPickerPresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider.
    PhotoPickerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are written only after construction. The presenter's constructor and BasePresenter's
    // constructor therefore see all four as null; for example, reading mImageLoader there would
    // throw NullPointerException.
    PhotoPickerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhotoPickerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PhotoPickerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PhotoPickerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static entry point with the same argument order as the constructor. Swapping two providers of
  // the same type would still compile.
  public static PhotoPickerPresenter_Factory create(Provider<PhotoPickerContract.Model> modelProvider,
      Provider<PhotoPickerContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PhotoPickerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips field injection, so a presenter from here has null services until the caller sets them.
  public static PhotoPickerPresenter newInstance(PhotoPickerContract.Model model, PhotoPickerContract.View rootView) {
    return new PhotoPickerPresenter(model, rootView);
  }
}
