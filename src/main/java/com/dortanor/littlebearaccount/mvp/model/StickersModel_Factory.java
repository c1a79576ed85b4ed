/*
 * Builds StickersModel instances for the dependency graph in two stages. The constructor first
 * receives the repository manager, then the Gson and Application fields are filled through the
 * static setters of StickersModel_MembersInjector. Every get() call asks each provider anew, so
 * whether instances or dependencies are shared depends on the providers passed in, not on this
 * class.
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
public final class StickersModel_Factory implements Factory<StickersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickersModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StickersModel get() {
    // Construction has to come first, because the field setters need an existing instance. Inside
    // the constructor, mGson and mApplication are still null.
    StickersModel instance = newInstance(repositoryManagerProvider.get());
    StickersModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StickersModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StickersModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StickersModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StickersModel newInstance(IRepositoryManager repositoryManager) {
    return new StickersModel(repositoryManager);
  }
}
