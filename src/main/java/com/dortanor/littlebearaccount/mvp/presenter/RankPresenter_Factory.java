/*
 * Produces a new RankPresenter on every get call. The model and view come from their providers
 * into the constructor, then the four service fields are written through
 * RankPresenter_MembersInjector's static methods. create bundles the six providers, and
 * newInstance constructs without setting fields.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.RankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RankPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankPresenter_Factory implements Factory<RankPresenter> {
  // Two providers feed the constructor and four feed the fields; none is read before get.
  private final Provider<RankContract.Model> modelProvider;

  private final Provider<RankContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RankPresenter_Factory(Provider<RankContract.Model> modelProvider,
      Provider<RankContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  // No instance is kept, so each call gives a separate presenter with its own provider results.
  @Override
  public RankPresenter get() {
    // The model is obtained before the view, matching left-to-right argument evaluation.
    RankPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Injection follows construction, so RankPresenter's constructor sees mErrorHandler as null. A
    // request started from inside the constructor would hand a null handler to its subscriber.
    RankPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RankPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RankPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RankPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Argument order matches the constructor. Two providers share a type, so swapping them would
  // still compile.
  public static RankPresenter_Factory create(Provider<RankContract.Model> modelProvider,
      Provider<RankContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new RankPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // The presenter returned here has no services set. Calling getRankList on it passes a null error
  // handler along.
  public static RankPresenter newInstance(RankContract.Model model, RankContract.View rootView) {
    return new RankPresenter(model, rootView);
  }
}
