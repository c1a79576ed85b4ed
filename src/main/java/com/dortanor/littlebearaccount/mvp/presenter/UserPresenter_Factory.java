/*
 * Supplies UserPresenter instances to dependency injection. get() builds one from the model and
 * view providers, then sets four more values through the static methods of
 * UserPresenter_MembersInjector. Nothing is cached, so each get() constructs a new presenter and
 * queries all six providers again. The static create() and newInstance() expose the factory
 * constructor and the bare presenter constructor separately.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  // Kept as providers, so values are looked up on each get() rather than once when the factory is
  // made.
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UserPresenter_Factory(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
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
  public UserPresenter get() {
    // Construction comes before the four setter calls, so the values passed to those setters are
    // not yet present while UserPresenter's constructor runs.
    UserPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UserPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Identical to new UserPresenter_Factory with the same six providers.
  public static UserPresenter_Factory create(Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new UserPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Skips the four setter calls that get() makes, so the result holds only what its constructor
  // sets.
  public static UserPresenter newInstance(UserContract.Model model, UserContract.View rootView) {
    return new UserPresenter(model, rootView);
  }
}
