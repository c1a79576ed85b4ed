/*
 * Dagger factory for AgreementModel: get() constructs it from the repository manager, then sets
 * its Gson and Application fields through AgreementModel_MembersInjector. Providers are queried on
 * every get(), and each call yields a new instance.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgreementModel_Factory implements Factory<AgreementModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgreementModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AgreementModel get() {
    // Construction must come before field injection, since the setters need an existing instance.
    AgreementModel instance = newInstance(repositoryManagerProvider.get());
    AgreementModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AgreementModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AgreementModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgreementModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without a factory; its fields stay null unless injected separately.
   */
  public static AgreementModel newInstance(IRepositoryManager repositoryManager) {
    return new AgreementModel(repositoryManager);
  }
}
