/*
 * Creates SquareHandPresenter instances for dependency injection. Construction takes the model and
 * view, and then SquareHandPresenter_MembersInjector's static setters fill the four injected
 * fields. Every get() call reads each provider once and produces a new presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareHandPresenter_Factory implements Factory<SquareHandPresenter> {
  private final Provider<SquareHandContract.Model> modelProvider;

  private final Provider<SquareHandContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only keeps the providers; none is resolved before get() runs.
   */
  public SquareHandPresenter_Factory(
      Provider<SquareHandContract.Model> modelProvider,
      Provider<SquareHandContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SquareHandPresenter get() {
    // The field setters need an existing object, so they run after newInstance. Until then
    // mErrorHandler, mApplication, mImageLoader and mAppManager are null, and the constructor
    // cannot use them.
    SquareHandPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SquareHandPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SquareHandPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SquareHandPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SquareHandPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with the same six providers in the same order.
   */
  public static SquareHandPresenter_Factory create(
      Provider<SquareHandContract.Model> modelProvider,
      Provider<SquareHandContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SquareHandPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Creates a presenter from the model and view alone, leaving the four injected fields null until
   * they are set separately.
   */
  public static SquareHandPresenter newInstance(
      SquareHandContract.Model model, SquareHandContract.View rootView) {
    return new SquareHandPresenter(model, rootView);
  }
}
