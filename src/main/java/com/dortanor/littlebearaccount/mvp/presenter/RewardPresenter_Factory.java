/*
 * Creates a fully wired RewardPresenter each time Dagger asks for one. Building takes two steps.
 * newInstance passes the model and view to the constructor. Then the static setters of
 * RewardPresenter_MembersInjector fill the error handler, application, image loader and app
 * manager fields. The six providers are kept from create until get, and none is asked for a value
 * before get runs.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RewardPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
  // Supplies the constructor's model argument. It and rootViewProvider feed the constructor, and
  // the other four providers feed fields.
  private final Provider<RewardContract.Model> modelProvider;

  private final Provider<RewardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers. Nothing is resolved until get, so building the factory creates no
  // dependency.
  public RewardPresenter_Factory(Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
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
  public RewardPresenter get() {
    // The constructor runs first because the field setters need an existing instance. Each get
    // call builds a new presenter, and each of the six providers is called once per build.
    RewardPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    RewardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RewardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RewardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RewardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static route to the constructor, the form Dagger components call. It takes the same six
  // providers in the same order.
  public static RewardPresenter_Factory create(Provider<RewardContract.Model> modelProvider,
      Provider<RewardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new RewardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Calls the constructor only, so the four injected fields stay null here. get fills them right
  // after through the injector's setters.
  public static RewardPresenter newInstance(RewardContract.Model model, RewardContract.View rootView) {
    return new RewardPresenter(model, rootView);
  }
}
