/*
 * Builds SquarePresenter instances for Dagger. get() constructs the presenter through newInstance
 * with the model and the view, then assigns its four @Inject fields through the static setters of
 * SquarePresenter_MembersInjector. Each get() call asks every provider again, so whether values
 * are shared depends on the providers supplied.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SquarePresenter_Factory implements Factory<SquarePresenter> {
  private final Provider<SquareContract.Model> modelProvider;

  private final Provider<SquareContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SquarePresenter_Factory(
      Provider<SquareContract.Model> modelProvider,
      Provider<SquareContract.View> rootViewProvider,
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
  public SquarePresenter get() {
    // The constructor runs before any field is injected, so the presenter's fields are null inside
    // its constructor.
    SquarePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SquarePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SquarePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SquarePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SquarePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the six providers must be passed in the
   * constructor's order.
   */
  public static SquarePresenter_Factory create(Provider<SquareContract.Model> modelProvider,
      Provider<SquareContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SquarePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SquarePresenter newInstance(SquareContract.Model model,
      SquareContract.View rootView) {
    return new SquarePresenter(model, rootView);
  }
}
