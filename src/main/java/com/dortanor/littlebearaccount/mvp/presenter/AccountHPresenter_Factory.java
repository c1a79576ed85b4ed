/*
 * Dagger factory that builds AccountHPresenter from six providers. get() first builds the
 * presenter through newInstance with the model and view, then sets the four field dependencies
 * through AccountHPresenter_MembersInjector's static methods. Every call to get() calls each
 * provider's get() again and returns a new presenter; create and newInstance are static entry
 * points for building the factory and the bare presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountHPresenter_Factory implements Factory<AccountHPresenter> {
  private final Provider<AccountHContract.Model> modelProvider;

  private final Provider<AccountHContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AccountHPresenter_Factory(
      Provider<AccountHContract.Model> modelProvider,
      Provider<AccountHContract.View> rootViewProvider,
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
  public AccountHPresenter get() {
    // The constructor runs before any field is set, so the four injected fields are still null
    // inside the presenter's constructor.
    AccountHPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection happens in this fixed order, and the instance is returned only after all
    // four fields are set.
    AccountHPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountHPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountHPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccountHPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers in a new factory; no provider is called until get().
   */
  public static AccountHPresenter_Factory create(
      Provider<AccountHContract.Model> modelProvider,
      Provider<AccountHContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AccountHPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter with just its model and view, leaving the four injected fields unset.
   */
  public static AccountHPresenter newInstance(
      AccountHContract.Model model, AccountHContract.View rootView) {
    return new AccountHPresenter(model, rootView);
  }
}
