/*
 * Creates PhotoModel instances. get calls the constructor with the repository manager from its
 * provider, then sets mGson and mApplication through PhotoModel_MembersInjector's static setters.
 * Nothing is cached here, so each get returns a new PhotoModel with fresh provider lookups.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoModel_Factory implements Factory<PhotoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PhotoModel get() {
    // Construction has to come first because the fields are set on the built instance, so the
    // constructor cannot rely on them.
    PhotoModel instance = newInstance(repositoryManagerProvider.get());
    PhotoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PhotoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PhotoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving both injected fields null.
   */
  public static PhotoModel newInstance(IRepositoryManager repositoryManager) {
    return new PhotoModel(repositoryManager);
  }
}
