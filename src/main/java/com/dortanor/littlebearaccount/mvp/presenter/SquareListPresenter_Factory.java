/*
 * Builds SquareListPresenter instances for Dagger. get() constructs the presenter through
 * newInstance with the model and the view, then fills its four @Inject fields through the static
 * setters of SquareListPresenter_MembersInjector. Each get() call asks every provider again, so
 * whether instances are shared depends on the providers passed in. The public constructor and
 * create are two ways to build the same factory.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquareListPresenter_Factory implements Factory<SquareListPresenter> {
  private final Provider<SquareListContract.Model> modelProvider;

  private final Provider<SquareListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SquareListPresenter_Factory(
      Provider<SquareListContract.Model> modelProvider,
      Provider<SquareListContract.View> rootViewProvider,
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
  public SquareListPresenter get() {
    // Constructor injection runs first and field injection after it, so the @Inject fields are
    // still null while the presenter's constructor runs.
    SquareListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SquareListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SquareListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SquareListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SquareListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers; its argument order has to match the
   * constructor's.
   */
  public static SquareListPresenter_Factory create(
      Provider<SquareListContract.Model> modelProvider,
      Provider<SquareListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SquareListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection, so a caller must set the four fields itself, as
   * get() does.
   */
  public static SquareListPresenter newInstance(SquareListContract.Model model,
      SquareListContract.View rootView) {
    return new SquareListPresenter(model, rootView);
  }
}
