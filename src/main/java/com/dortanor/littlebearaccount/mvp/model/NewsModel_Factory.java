/*
 * Creates NewsModel objects for Dagger in two steps. get builds a new model with the repository
 * manager from its provider, then fills mGson and mApplication via NewsModel_MembersInjector's
 * static setters. No instance is cached here, so each get yields a separate NewsModel and fresh
 * provider lookups.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsModel get() {
    NewsModel instance = newInstance(repositoryManagerProvider.get());
    NewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is fetched from them until get is called.
   */
  public static NewsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A plain constructor call with no field injection, so mGson and mApplication stay null on the
   * result.
   */
  public static NewsModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
