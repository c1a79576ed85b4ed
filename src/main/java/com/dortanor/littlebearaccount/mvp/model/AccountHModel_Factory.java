/*
 * Dagger factory for AccountHModel. It builds the model through its constructor with the
 * repository manager, then sets the two @Inject fields through AccountHModel_MembersInjector. Each
 * get() asks every provider again, so sharing or scoping depends on the providers handed in.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountHModel_Factory implements Factory<AccountHModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountHModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountHModel get() {
    // Construction comes first because the fields can only be set on an existing instance; Gson
    // and Application stay null until the next two lines run.
    AccountHModel instance = newInstance(repositoryManagerProvider.get());
    AccountHModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountHModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AccountHModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AccountHModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model built here alone has only its SquareService; its injected fields stay null.
   */
  public static AccountHModel newInstance(IRepositoryManager repositoryManager) {
    return new AccountHModel(repositoryManager);
  }
}
