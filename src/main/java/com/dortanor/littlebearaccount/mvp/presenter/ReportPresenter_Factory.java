/*
 * Creates a fully wired ReportPresenter each time Dagger asks for one. Building takes two steps.
 * newInstance passes the model and view to the constructor. Then the static setters of
 * ReportPresenter_MembersInjector fill the error handler, application, image loader and app
 * manager fields. The six providers are kept from create until get, and none is asked for a value
 * before get runs.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReportPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  // Supplies the constructor's model argument. It and rootViewProvider feed the constructor, and
  // the other four providers feed fields.
  private final Provider<ReportContract.Model> modelProvider;

  private final Provider<ReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers. Nothing is resolved until get, so building the factory creates no
  // dependency.
  public ReportPresenter_Factory(Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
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
  public ReportPresenter get() {
    // The constructor runs first because the field setters need an existing instance. Each get
    // call builds a new presenter, and each of the six providers is called once per build.
    ReportPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ReportPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ReportPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ReportPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ReportPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static route to the constructor, the form Dagger components call. It takes the same six
  // providers in the same order.
  public static ReportPresenter_Factory create(Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ReportPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Calls the constructor only, so the four injected fields stay null here. get fills them right
  // after through the injector's setters.
  public static ReportPresenter newInstance(ReportContract.Model model, ReportContract.View rootView) {
    return new ReportPresenter(model, rootView);
  }
}
