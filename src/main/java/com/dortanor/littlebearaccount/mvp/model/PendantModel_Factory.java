/*
 * Produces PendantModel instances. get first constructs one from the repository manager provider,
 * then writes mGson and mApplication through PendantModel_MembersInjector's static methods. The
 * factory holds only providers and keeps no built model, so every get call returns a new
 * PendantModel.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendantModel_Factory implements Factory<PendantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PendantModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PendantModel get() {
    // Field injection has to follow construction, so both injected fields are still null inside
    // the PendantModel constructor.
    PendantModel instance = newInstance(repositoryManagerProvider.get());
    PendantModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PendantModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PendantModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PendantModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * get uses this, but it can also be called on its own. A model returned that way has no Gson or
   * Application set.
   */
  public static PendantModel newInstance(IRepositoryManager repositoryManager) {
    return new PendantModel(repositoryManager);
  }
}
