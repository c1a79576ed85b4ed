/*
 * Builds a RewardModel: the constructor gets a repository manager, which also produces the model's
 * SquareService, and then the Gson and Application fields are set through
 * RewardModel_MembersInjector's static setters. Each get() call draws one value from each of the
 * three providers and returns the finished model.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardModel_Factory implements Factory<RewardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RewardModel get() {
    // The constructor has to run first because the setters need an existing object, and
    // squareService depends on the repository manager passed here.
    RewardModel instance = newInstance(repositoryManagerProvider.get());
    RewardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RewardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; values are fetched later in get().
   */
  public static RewardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RewardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor call alone, so the returned model has squareService but null mGson and
   * mApplication.
   */
  public static RewardModel newInstance(IRepositoryManager repositoryManager) {
    return new RewardModel(repositoryManager);
  }
}
