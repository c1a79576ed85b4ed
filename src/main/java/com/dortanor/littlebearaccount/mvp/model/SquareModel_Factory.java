/*
 * Makes SquareModel instances. get calls the constructor with the repository manager, then assigns
 * Gson and Application through SquareModel_MembersInjector's static setters. No instance is stored
 * here, so each get yields a new model and queries every provider again.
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
public final class SquareModel_Factory implements Factory<SquareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SquareModel get() {
    // The model has to exist before the setters can write to it; the constructor by itself leaves
    // both injected fields null.
    SquareModel instance = newInstance(repositoryManagerProvider.get());
    SquareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SquareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SquareModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SquareModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructs without any field injection, so mGson and mApplication stay null on the returned
  // model.
  public static SquareModel newInstance(IRepositoryManager repositoryManager) {
    return new SquareModel(repositoryManager);
  }
}
