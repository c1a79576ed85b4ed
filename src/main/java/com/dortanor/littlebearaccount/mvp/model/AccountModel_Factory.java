/*
 * Dagger factory that creates AccountModel with the repository manager. It then fills the model's
 * Gson and Application fields through AccountModel_MembersInjector before returning it. Every
 * get() builds a new model and queries each provider again.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModel_Factory implements Factory<AccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AccountModel get() {
    // The UserService is built inside this constructor call, before either injected field is set.
    AccountModel instance = newInstance(repositoryManagerProvider.get());
    AccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // create only stores the providers; nothing is resolved until get() is called.
    return new AccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AccountModel newInstance(IRepositoryManager repositoryManager) {
    return new AccountModel(repositoryManager);
  }
}
