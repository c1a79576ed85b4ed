/*
 * Builds PhotoPickerModel instances for Dagger in two steps. get constructs the model from the
 * repository manager provider, then writes mGson and mApplication through
 * PhotoPickerModel_MembersInjector's static setters. The factory keeps only providers, so each get
 * returns a new model and queries all three providers again.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPickerModel_Factory implements Factory<PhotoPickerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoPickerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoPickerModel get() {
    // The fields are set only after the constructor returns, so they are null for the whole
    // constructor body.
    PhotoPickerModel instance = newInstance(repositoryManagerProvider.get());
    PhotoPickerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoPickerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoPickerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoPickerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A bare constructor call: a model from here has no Gson or Application until they are injected
   * separately.
   */
  public static PhotoPickerModel newInstance(IRepositoryManager repositoryManager) {
    return new PhotoPickerModel(repositoryManager);
  }
}
