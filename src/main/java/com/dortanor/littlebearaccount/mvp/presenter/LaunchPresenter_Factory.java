/*
 * Builds LaunchPresenter for Dagger the same way HomePresenter_Factory builds the home presenter.
 * get() constructs the presenter from the model and view providers, then passes one value from
 * each of the remaining four providers to the matching static setter on
 * LaunchPresenter_MembersInjector. The providers are only stored when the factory is constructed
 * and are called again on every get(), so sharing depends on the providers supplied to create.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<LaunchContract.Model> modelProvider;

  private final Provider<LaunchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LaunchPresenter_Factory(
      Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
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
  public LaunchPresenter get() {
    // The constructor runs first because the setters need an instance to write into. Each call
    // draws one fresh value from all six providers.
    LaunchPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LaunchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LaunchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LaunchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LaunchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point in place of the constructor. It stores the six providers without calling
   * any of them.
   */
  public static LaunchPresenter_Factory create(
      Provider<LaunchContract.Model> modelProvider,
      Provider<LaunchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LaunchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Creates a presenter from only the model and view. The four field-injected members are not set
   * by this method and stay null until the setters run.
   */
  public static LaunchPresenter newInstance(LaunchContract.Model model,
      LaunchContract.View rootView) {
    return new LaunchPresenter(model, rootView);
  }
}
