/*
 * Builds DialPresenter objects for Dagger's object graph. Six providers are stored at
 * construction. get() creates the presenter from the model and view through newInstance, then sets
 * the four injected fields through DialPresenter_MembersInjector's static setters. create() is the
 * static entry that supplies the providers.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.DialContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DialPresenter_Factory implements Factory<DialPresenter> {
  /**
   * The model and view providers go to the constructor; the remaining four supply fields set
   * afterwards.
   */
  private final Provider<DialContract.Model> modelProvider;

  private final Provider<DialContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DialPresenter_Factory(
      Provider<DialContract.Model> modelProvider,
      Provider<DialContract.View> rootViewProvider,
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

  /**
   * Each call yields a new DialPresenter and reads every provider once. The constructor finishes
   * before mErrorHandler, mApplication, mImageLoader and mAppManager are assigned, in that order.
   * Until then, those fields are null inside the constructor.
   */
  @Override
  public DialPresenter get() {
    DialPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    DialPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DialPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DialPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DialPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them; nothing is built until get() runs.
   */
  public static DialPresenter_Factory create(
      Provider<DialContract.Model> modelProvider,
      Provider<DialContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DialPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Plain constructor call. The injected fields stay null unless a caller sets them.
   */
  public static DialPresenter newInstance(DialContract.Model model, DialContract.View rootView) {
    return new DialPresenter(model, rootView);
  }
}
