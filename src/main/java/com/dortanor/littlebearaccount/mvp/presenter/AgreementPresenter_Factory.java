/*
 * Provider for AgreementPresenter. get() first calls the constructor with the model and view from
 * their providers, then hands the new object to AgreementPresenter_MembersInjector's four static
 * setters. Construction must come first because those setters need an instance to write to.
 * create() bundles six providers into a factory, while newInstance() only constructs, leaving the
 * four fields unset.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AgreementPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  // Each provider is stored rather than its value, so every get() asks again. Whether the same
  // object comes back depends on that provider's scope.
  private final Provider<AgreementContract.Model> modelProvider;

  private final Provider<AgreementContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the six providers and calls none of them; nothing is resolved until get().
  public AgreementPresenter_Factory(Provider<AgreementContract.Model> modelProvider,
      Provider<AgreementContract.View> rootViewProvider,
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
  public AgreementPresenter get() {
    // After this line the four service fields are still null, and only the calls below fill them.
    AgreementPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The four setters are independent of each other, so their order does not change the final
    // state.
    AgreementPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AgreementPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AgreementPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AgreementPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // A new presenter on every call; keeping one per screen is up to the component that owns this
    // factory.
    return instance;
  }

  // Static shortcut for the constructor, taking the same six providers in the same order.
  public static AgreementPresenter_Factory create(Provider<AgreementContract.Model> modelProvider,
      Provider<AgreementContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AgreementPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Builds a presenter without field injection; its four service fields stay null until someone
  // sets them.
  public static AgreementPresenter newInstance(AgreementContract.Model model, AgreementContract.View rootView) {
    return new AgreementPresenter(model, rootView);
  }
}
