/*
 * Builds EditPresenter instances for dependency injection. get() calls the constructor with the
 * model and view from their providers, then sets the four field dependencies through the static
 * setters in EditPresenter_MembersInjector. Each call to get() reads all six providers again and
 * returns a new presenter.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider for each constructor argument and one for each injected field.
 */
public final class EditPresenter_Factory implements Factory<EditPresenter> {
  private final Provider<EditContract.Model> modelProvider;
  private final Provider<EditContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public EditPresenter_Factory(
      Provider<EditContract.Model> modelProvider,
      Provider<EditContract.View> rootViewProvider,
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

  /**
   * The constructor arguments are supplied first, and the fields are set afterwards on the
   * constructed instance. The presenter is returned only after all four fields have been assigned.
   */
  @Override
  public EditPresenter get() {
    EditPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    EditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static factory that takes the same six providers as the constructor.
   */
  public static EditPresenter_Factory create(
      Provider<EditContract.Model> modelProvider,
      Provider<EditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from its constructor arguments only, leaving the four injected fields
   * unset.
   */
  public static EditPresenter newInstance(EditContract.Model model, EditContract.View rootView) {
    return new EditPresenter(model, rootView);
  }
}
