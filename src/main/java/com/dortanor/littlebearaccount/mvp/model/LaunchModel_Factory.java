/*
 * Builds LaunchModel instances for Dagger. get() constructs the model from a provided repository
 * manager, then sets mGson and mApplication through LaunchModel_MembersInjector. Because injection
 * happens after construction, the constructor runs while both fields are still null.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchModel_Factory implements Factory<LaunchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaunchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LaunchModel get() {
    // No caching takes place here. Every call builds a new LaunchModel and draws once from each of
    // the three providers, with the repository manager drawn first.
    LaunchModel instance = newInstance(repositoryManagerProvider.get());
    LaunchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LaunchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LaunchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaunchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, leaving mGson and mApplication unset.
   */
  public static LaunchModel newInstance(IRepositoryManager repositoryManager) {
    return new LaunchModel(repositoryManager);
  }
}
