/*
 * Builds SquareDetailPresenter instances for dependency injection. The model and view go through
 * the constructor, and then the four field dependencies are set with
 * SquareDetailPresenter_MembersInjector's static setters. Each get() reads every provider once and
 * returns a new presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareDetailPresenter_Factory implements Factory<SquareDetailPresenter> {
  private final Provider<SquareDetailContract.Model> modelProvider;

  private final Provider<SquareDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are only stored here and are not called until get().
   */
  public SquareDetailPresenter_Factory(
      Provider<SquareDetailContract.Model> modelProvider,
      Provider<SquareDetailContract.View> rootViewProvider,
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
  public SquareDetailPresenter get() {
    // The instance is built first because the fields are set on the finished object. The
    // constructor therefore cannot use mErrorHandler, mApplication, mImageLoader or mAppManager;
    // they stay null until the four calls below run.
    SquareDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SquareDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SquareDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SquareDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SquareDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static SquareDetailPresenter_Factory create(
      Provider<SquareDetailContract.Model> modelProvider,
      Provider<SquareDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SquareDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter with only the model and view. Its four injected fields stay null until a
   * members injector fills them, as get() does.
   */
  public static SquareDetailPresenter newInstance(
      SquareDetailContract.Model model, SquareDetailContract.View rootView) {
    return new SquareDetailPresenter(model, rootView);
  }
}
