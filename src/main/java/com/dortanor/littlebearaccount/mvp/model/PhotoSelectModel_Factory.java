/*
 * Builds a PhotoSelectModel in two steps. First the constructor gets an IRepositoryManager from
 * its provider. Then the Gson and Application fields are filled through
 * PhotoSelectModel_MembersInjector's static setters. The three providers are fixed when the
 * factory is created, and get() asks each of them once per call.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoSelectModel_Factory implements Factory<PhotoSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoSelectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoSelectModel get() {
    // The constructor must run first because the fields belong to the new object, so during
    // construction the model can use the repository manager but not mGson or mApplication.
    PhotoSelectModel instance = newInstance(repositoryManagerProvider.get());
    PhotoSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is requested from them until
   * get() runs.
   */
  public static PhotoSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoSelectModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls the constructor alone, so a model from here keeps mGson and mApplication null until they
   * are injected separately.
   */
  public static PhotoSelectModel newInstance(IRepositoryManager repositoryManager) {
    return new PhotoSelectModel(repositoryManager);
  }
}
