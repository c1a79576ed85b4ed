/*
 * Produces a RankModel by calling its constructor with a repository manager, which also creates
 * the model's SquareService. It then injects Gson and Application through
 * RankModel_MembersInjector's static setters. Each get() asks each of the three providers once and
 * returns a fully populated instance.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankModel_Factory implements Factory<RankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RankModel get() {
    // The repository manager must come first: the constructor needs it both for BaseModel and to
    // build squareService.
    RankModel instance = newInstance(repositoryManagerProvider.get());
    RankModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RankModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only records the providers; no dependency is fetched until get() is called.
   */
  public static RankModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RankModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bare construction: squareService exists afterwards, but mGson and mApplication are still null.
   */
  public static RankModel newInstance(IRepositoryManager repositoryManager) {
    return new RankModel(repositoryManager);
  }
}
