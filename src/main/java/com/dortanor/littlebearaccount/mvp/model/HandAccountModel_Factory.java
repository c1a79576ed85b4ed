/*
 * Builds HandAccountModel instances for Dagger. Each get calls the constructor with the repository
 * manager, which creates the UserService, and then sets the Gson and Application fields through
 * HandAccountModel_MembersInjector's static setters. The static create builds the factory from
 * three providers, and newInstance runs only the constructor.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandAccountModel_Factory implements Factory<HandAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandAccountModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HandAccountModel get() {
    // The instance must exist before its fields are injected, so construction always comes first.
    HandAccountModel instance = newInstance(repositoryManagerProvider.get());
    HandAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Each get call gives a separate model and asks every provider once. A model that was
    // destroyed is never reused here.
    return instance;
  }

  public static HandAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandAccountModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model from this method alone has null Gson and Application fields until something injects
   * them.
   */
  public static HandAccountModel newInstance(IRepositoryManager repositoryManager) {
    return new HandAccountModel(repositoryManager);
  }
}
