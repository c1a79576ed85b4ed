/*
 * Creates a ShareModel in two steps. The constructor receives a repository manager from its
 * provider, and then the Gson and Application fields are filled by ShareModel_MembersInjector's
 * static setters. The providers are stored when the factory is made, and each get() call requests
 * one value from each of them.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareModel_Factory implements Factory<ShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShareModel get() {
    // The constructor must come first so the setters have an object to write into, which means the
    // model's constructor cannot yet use either injected field.
    ShareModel instance = newInstance(repositoryManagerProvider.get());
    ShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only captures the providers; nothing is fetched until get().
   */
  public static ShareModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without injecting fields, so a ShareModel made here holds null mGson and
   * mApplication until they are set separately.
   */
  public static ShareModel newInstance(IRepositoryManager repositoryManager) {
    return new ShareModel(repositoryManager);
  }
}
