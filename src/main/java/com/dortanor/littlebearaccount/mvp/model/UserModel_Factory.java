/*
 * Builds UserModel instances in two steps. The constructor takes the repository manager, then
 * mGson and mApplication are set through UserModel_MembersInjector. create only keeps the three
 * providers. newInstance alone yields a model with both injected fields null.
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
public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UserModel get() {
    // The instance must exist before its fields can be set. Each provider is asked again on every
    // get().
    UserModel instance = newInstance(repositoryManagerProvider.get());
    UserModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UserModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UserModel newInstance(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
