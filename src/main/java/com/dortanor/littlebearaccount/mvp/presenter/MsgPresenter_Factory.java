/*
 * Builds a new MsgPresenter each time get() is called, in two steps. First it constructs the
 * presenter from a model and a view taken from their providers. Then it sets the four field
 * dependencies through MsgPresenter_MembersInjector's static setters. Because construction happens
 * before field injection, the presenter's constructor sees those fields as null. The factory
 * stores only providers and never keeps a presenter, so two get() calls give two separate
 * instances.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MsgPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final Provider<MsgContract.Model> modelProvider;

  private final Provider<MsgContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Stores the six providers without asking any of them for a value. Nothing is resolved until
  // get().
  public MsgPresenter_Factory(Provider<MsgContract.Model> modelProvider,
      Provider<MsgContract.View> rootViewProvider,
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
  public MsgPresenter get() {
    // The model and the view are fetched first, in that order, because the constructor needs both.
    // Only after that are the four field services fetched and set.
    MsgPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MsgPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MsgPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MsgPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MsgPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static shortcut with the same effect as the constructor.
  public static MsgPresenter_Factory create(Provider<MsgContract.Model> modelProvider,
      Provider<MsgContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MsgPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs the presenter without field injection. Code that uses only this method must set the
  // four fields itself, otherwise any request would start with a null mErrorHandler.
  public static MsgPresenter newInstance(MsgContract.Model model, MsgContract.View rootView) {
    return new MsgPresenter(model, rootView);
  }
}
