/*
 * Creates a fully wired StickerDetailsPresenter each time Dagger asks for one. Building takes two
 * steps. newInstance passes the model and view to the two-argument constructor. Then the static
 * setters of StickerDetailsPresenter_MembersInjector fill the error handler, application, image
 * loader and app manager fields. The six providers are kept from create until get, and none is
 * asked for a value before get runs.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StickerDetailsPresenter from its model and view, then sets its four field dependencies (Dagger form).
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickerDetailsPresenter_Factory implements Factory<StickerDetailsPresenter> {
  // Supplies the constructor's model argument. It and rootViewProvider feed the constructor, and
  // the other four providers feed fields.
  private final Provider<StickerDetailsContract.Model> modelProvider;

  private final Provider<StickerDetailsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // Only stores the providers. Nothing is resolved until get, so building the factory creates no
  // dependency.
  public StickerDetailsPresenter_Factory(Provider<StickerDetailsContract.Model> modelProvider,
      Provider<StickerDetailsContract.View> rootViewProvider,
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
  public StickerDetailsPresenter get() {
    // The constructor runs first because the field setters need an existing instance. Each get
    // call builds a new presenter, and each of the six providers is called once per build.
    StickerDetailsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    StickerDetailsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StickerDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    StickerDetailsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    StickerDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Static route to the constructor, the form Dagger components call. It takes the same six
  // providers in the same order.
  public static StickerDetailsPresenter_Factory create(Provider<StickerDetailsContract.Model> modelProvider,
      Provider<StickerDetailsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new StickerDetailsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Calls the constructor only, so the four injected fields stay null here. get fills them right
  // after through the injector's setters. The constructor must keep taking exactly a model and a
  // view for this call to compile.
  public static StickerDetailsPresenter newInstance(StickerDetailsContract.Model model, StickerDetailsContract.View rootView) {
    return new StickerDetailsPresenter(model, rootView);
  }
}
