/*
 * Creates SquareListModel instances in two stages: constructor injection of the repository
 * manager, then field injection through SquareListModel_MembersInjector's static setters. The
 * factory holds only providers, so each get returns a distinct model built from fresh provider
 * calls.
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
public final class SquareListModel_Factory implements Factory<SquareListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SquareListModel get() {
    // Must precede the setter calls below, since they write into this instance; until they run,
    // both injected fields are null.
    SquareListModel instance = newInstance(repositoryManagerProvider.get());
    SquareListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SquareListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SquareListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Bypasses field injection entirely, so callers using this directly get a model whose mGson and
  // mApplication are unset.
  public static SquareListModel newInstance(IRepositoryManager repositoryManager) {
    return new SquareListModel(repositoryManager);
  }
}
