/*
 * Provider for AccountPresenter. get() first passes the model and view from their providers to the
 * constructor, then fills the four remaining dependencies through the static setters of
 * AccountPresenter_MembersInjector. The constructor must run first because field injection needs
 * an existing object. create() wraps six providers in a factory, while newInstance() builds a
 * presenter whose four fields are still unset.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AccountPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  // Providers are kept rather than their values, so every get() call asks them again. Whether that
  // yields new or shared objects depends on how each provider is scoped.
  private final Provider<AccountContract.Model> modelProvider;

  private final Provider<AccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AccountPresenter_Factory(Provider<AccountContract.Model> modelProvider,
      Provider<AccountContract.View> rootViewProvider,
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
  public AccountPresenter get() {
    // At this point the four injected fields are still null; nothing should use the presenter
    // until the lines below have run.
    AccountPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // None of the four fields depends on another, so the order of these calls does not change the
    // result.
    AccountPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Each call returns a fresh presenter. Sharing one across a screen is left to whatever
    // component holds this factory.
    return instance;
  }

  public static AccountPresenter_Factory create(Provider<AccountContract.Model> modelProvider,
      Provider<AccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AccountPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Direct callers get a presenter with its four fields unset and must fill them, for example with
  // AccountPresenter_MembersInjector.
  public static AccountPresenter newInstance(AccountContract.Model model, AccountContract.View rootView) {
    return new AccountPresenter(model, rootView);
  }
}
