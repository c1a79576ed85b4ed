/*
 * Builds PhotoClipModel instances for Dagger. get constructs a model with the repository manager
 * from its provider, then sets mGson and mApplication via PhotoClipModel_MembersInjector's static
 * setters. The factory caches nothing, so every call to get makes a new model and fetches from all
 * three providers again.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoClipModel_Factory implements Factory<PhotoClipModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoClipModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoClipModel get() {
    // The two field writes come after construction, so the PhotoClipModel constructor runs with
    // both fields null.
    PhotoClipModel instance = newInstance(repositoryManagerProvider.get());
    PhotoClipModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoClipModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoClipModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoClipModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so the result's mGson and mApplication stay null.
   */
  public static PhotoClipModel newInstance(IRepositoryManager repositoryManager) {
    return new PhotoClipModel(repositoryManager);
  }
}
