/*
 * Produces StoreModel instances. The repository manager goes to the constructor, then mGson and
 * mApplication are assigned through StoreModel_MembersInjector's static setters. create only
 * stores the three providers. newInstance skips field injection entirely, so a model made by it
 * alone keeps both fields null.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModel_Factory implements Factory<StoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreModel get() {
    // The order matters: the setters need the instance, and the constructor never sees the
    // injected fields.
    StoreModel instance = newInstance(repositoryManagerProvider.get());
    StoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreModel(repositoryManager);
  }
}
