/*
 * Builds MoodPresenter objects. get() calls the constructor with the model and view from their
 * providers. It then writes the four field dependencies through MoodPresenter_MembersInjector's
 * static setters, in this order: error handler, application, image loader, app manager. The six
 * providers are stored at construction and resolved only inside get(), so each get() call makes a
 * new presenter and asks every provider again. newInstance builds a presenter without any field
 * injection.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MoodPresenter_Factory implements Factory<MoodPresenter> {
  // These two feed the constructor; the other four providers feed the field setters.
  private final Provider<MoodContract.Model> modelProvider;

  private final Provider<MoodContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MoodPresenter_Factory(
      Provider<MoodContract.Model> modelProvider,
      Provider<MoodContract.View> rootViewProvider,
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
  public MoodPresenter get() {
    // Construction must come first, because the fields are written into the instance it returns.
    MoodPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    MoodPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MoodPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MoodPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MoodPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MoodPresenter_Factory create(Provider<MoodContract.Model> modelProvider,
      Provider<MoodContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No provider is called here; they are only stored.
    return new MoodPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Leaves the four injected fields null; only get() fills them.
  public static MoodPresenter newInstance(MoodContract.Model model, MoodContract.View rootView) {
    return new MoodPresenter(model, rootView);
  }
}
