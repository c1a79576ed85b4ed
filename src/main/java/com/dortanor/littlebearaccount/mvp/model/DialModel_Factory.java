/*
 * Produces DialModel instances for Dagger. Each get builds the model with the repository manager
 * and then sets its Gson and Application fields through DialModel_MembersInjector's static
 * setters. The static create builds the factory from three providers, and newInstance runs only
 * the constructor.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialModel_Factory implements Factory<DialModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DialModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DialModel get() {
    // Construction comes first because the field setters need an instance. The constructor already
    // creates both the DialService and the UserService.
    DialModel instance = newInstance(repositoryManagerProvider.get());
    DialModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DialModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Each get call returns a separate DialModel and calls each provider once.
    return instance;
  }

  public static DialModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DialModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static DialModel newInstance(IRepositoryManager repositoryManager) {
    return new DialModel(repositoryManager);
  }
}
