/*
 * Builds WebModel instances for dependency injection. get() first constructs the model with a
 * repository manager from its provider, then writes the Gson and Application fields through
 * WebModel_MembersInjector's static setters. Field injection has to come second because the
 * setters need an existing instance. Each get() asks every provider again, so whether values are
 * shared depends on the providers passed to create().
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebModel_Factory implements Factory<WebModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WebModel get() {
    WebModel instance = newInstance(repositoryManagerProvider.get());
    WebModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WebModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WebModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WebModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so the construction step can be used without a factory instance. It supplies only the
   * constructor argument and leaves the two field writes to the caller.
   */
  public static WebModel newInstance(IRepositoryManager repositoryManager) {
    return new WebModel(repositoryManager);
  }
}
