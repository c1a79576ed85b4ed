/*
 * Builds a new NewsPresenter on every get(). It constructs the presenter from a model and a view
 * supplied by providers, then writes the four field services through
 * NewsPresenter_MembersInjector's static setters. Since the fields are set after the constructor
 * returns, the constructor cannot use them. The factory keeps only providers, so each get() gives
 * a separate presenter, and each one starts its own page counter at 1.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds NewsPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.Model> modelProvider;

  private final Provider<NewsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores all six providers and asks none of them for a value.
  public NewsPresenter_Factory(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.View> rootViewProvider,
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
  public NewsPresenter get() {
    // The model and the view come first because the constructor needs them. The four services are
    // fetched and set afterwards, in a fixed order.
    NewsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    NewsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NewsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NewsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NewsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static shortcut that does the same as the constructor.
  public static NewsPresenter_Factory create(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new NewsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs without setting fields. A caller using only this method must inject the four
  // services, or getNews will build its subscriber with a null error handler.
  public static NewsPresenter newInstance(NewsContract.Model model, NewsContract.View rootView) {
    return new NewsPresenter(model, rootView);
  }
}
