/*
 * Creates a fully wired SearchPresenter each time Dagger asks for one. Building takes two steps.
 * newInstance passes the model and view to the constructor. Then the static setters of
 * SearchPresenter_MembersInjector fill the error handler, application, image loader and app
 * manager fields. The six providers are kept from create until get, and none is asked for a value
 * before get runs.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.SearchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SearchPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  // Supplies the constructor's model argument. It and rootViewProvider feed the constructor, and
  // the other four providers feed fields.
  private final Provider<SearchContract.Model> modelProvider;

  private final Provider<SearchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers. Nothing is resolved until get, so building the factory creates no
  // dependency.
  public SearchPresenter_Factory(Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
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
  public SearchPresenter get() {
    // The constructor runs first because the field setters need an existing instance. Each get
    // call builds a new presenter whose page counter starts at 1, and each of the six providers is
    // called once per build.
    SearchPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    SearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static route to the constructor, the form Dagger components call. It takes the same six
  // providers in the same order.
  public static SearchPresenter_Factory create(Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Calls the constructor only, so the four injected fields stay null here. get fills them right
  // after through the injector's setters.
  public static SearchPresenter newInstance(SearchContract.Model model, SearchContract.View rootView) {
    return new SearchPresenter(model, rootView);
  }
}
