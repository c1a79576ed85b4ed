/*
 * Builds a BlindAwardModel for Dagger in two ordered steps. The constructor receives the
 * repository manager, and then the Gson and Application fields are set through
 * BlindAwardModel_MembersInjector's static setters. The static create and newInstance methods give
 * the same factory and the same bare construction without calling get.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlindAwardModel_Factory implements Factory<BlindAwardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BlindAwardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BlindAwardModel get() {
    // Construction has to come first because field injection needs an existing object. The
    // constructor already builds the DialService from the repository manager.
    BlindAwardModel instance = newInstance(repositoryManagerProvider.get());
    BlindAwardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BlindAwardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Each get call returns a new model and asks each of the three providers once.
    return instance;
  }

  public static BlindAwardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BlindAwardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BlindAwardModel newInstance(IRepositoryManager repositoryManager) {
    return new BlindAwardModel(repositoryManager);
  }
}
