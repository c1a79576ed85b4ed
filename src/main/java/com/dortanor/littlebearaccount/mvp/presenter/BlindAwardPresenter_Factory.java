/*
 * Creates BlindAwardPresenter instances for Dagger in two steps. First, get() resolves the model
 * and view providers and passes them to the constructor through newInstance. Then it resolves the
 * four field providers and sets each field through the static setters of
 * BlindAwardPresenter_MembersInjector. Every get() call runs new, and this factory caches nothing
 * itself.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BlindAwardPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlindAwardPresenter_Factory implements Factory<BlindAwardPresenter> {
  // Two providers feed the constructor and four feed the fields afterwards. None of them is
  // resolved until get() runs.
  private final Provider<BlindAwardContract.Model> modelProvider;

  private final Provider<BlindAwardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BlindAwardPresenter_Factory(Provider<BlindAwardContract.Model> modelProvider,
      Provider<BlindAwardContract.View> rootViewProvider,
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
  public BlindAwardPresenter get() {
    // The constructor runs first and the fields are set second, so the fields are still null while
    // the constructor runs and it can use only the model and the view.
    BlindAwardPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BlindAwardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BlindAwardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BlindAwardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BlindAwardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BlindAwardPresenter_Factory create(Provider<BlindAwardContract.Model> modelProvider,
      Provider<BlindAwardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new BlindAwardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // This is a plain constructor call, so code that already has a model and a view can build the
  // presenter without providers. Its four fields then stay unset until they are injected.
  public static BlindAwardPresenter newInstance(BlindAwardContract.Model model, BlindAwardContract.View rootView) {
    return new BlindAwardPresenter(model, rootView);
  }
}
