/*
 * Builds CommentListPresenter objects for Dagger's object graph. The factory holds six providers.
 * get() passes the model and view to the constructor through newInstance, then fills the four
 * remaining fields through the static setters of CommentListPresenter_MembersInjector. create()
 * wires the providers in, and newInstance() is the bare constructor call that needs no providers.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentListPresenter_Factory implements Factory<CommentListPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection after
   * construction.
   */
  private final Provider<CommentListContract.Model> modelProvider;

  private final Provider<CommentListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommentListPresenter_Factory(
      Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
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
   * Each call builds a new presenter and calls every provider once. The constructor runs before
   * any injected field is set, so it must not rely on them. Fields are then set in this order:
   * error handler, application, image loader, app manager.
   */
  @Override
  public CommentListPresenter get() {
    CommentListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    CommentListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommentListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommentListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommentListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers and calls none of them, so no provider is read until get() runs.
   */
  public static CommentListPresenter_Factory create(
      Provider<CommentListContract.Model> modelProvider,
      Provider<CommentListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommentListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Passes the model and view straight to the constructor and leaves the four injected fields
   * unset, so a caller using only this must set them itself.
   */
  public static CommentListPresenter newInstance(CommentListContract.Model model,
      CommentListContract.View rootView) {
    return new CommentListPresenter(model, rootView);
  }
}
