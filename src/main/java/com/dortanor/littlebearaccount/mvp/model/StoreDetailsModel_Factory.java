/*
 * Creates StoreDetailsModel objects for the dependency graph. get() passes the repository manager
 * to the constructor, then sets mGson and mApplication through StoreDetailsModel_MembersInjector.
 * The static create method only wraps the three providers. newInstance builds a model with neither
 * injected field set, so a caller using it alone gets null mGson and mApplication.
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
public final class StoreDetailsModel_Factory implements Factory<StoreDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StoreDetailsModel get() {
    // Each provider is queried on every get(), so whether one factory yields shared dependencies
    // depends on how those providers are scoped.
    StoreDetailsModel instance = newInstance(repositoryManagerProvider.get());
    StoreDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoreDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StoreDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StoreDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new StoreDetailsModel(repositoryManager);
  }
}
