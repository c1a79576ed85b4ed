/*
 * Builds MoodModel instances for Dagger. get() constructs the model from a provided repository
 * manager, which also creates its three services, then sets mGson and mApplication through
 * MoodModel_MembersInjector. Because injection follows construction, the constructor runs with
 * both fields null.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodModel_Factory implements Factory<MoodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoodModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoodModel get() {
    // No caching takes place. Every call makes a new MoodModel and draws once from each of the
    // three providers.
    MoodModel instance = newInstance(repositoryManagerProvider.get());
    MoodModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoodModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoodModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoodModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, leaving mGson and mApplication unset.
   */
  public static MoodModel newInstance(IRepositoryManager repositoryManager) {
    return new MoodModel(repositoryManager);
  }
}
