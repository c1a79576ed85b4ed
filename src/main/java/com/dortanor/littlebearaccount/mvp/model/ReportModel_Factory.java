/*
 * Creates a ReportModel by constructing it with a repository manager, which also creates its
 * UserService. It then fills Gson and Application through ReportModel_MembersInjector's static
 * setters. The providers are fixed at creation, and each get() call requests one value from each
 * of them.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModel_Factory implements Factory<ReportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReportModel get() {
    // Construction comes first so that the fields injected next have an object to land on, and so
    // userService already exists when the model is returned.
    ReportModel instance = newInstance(repositoryManagerProvider.get());
    ReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static ReportModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ReportModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null on the returned model.
   */
  public static ReportModel newInstance(IRepositoryManager repositoryManager) {
    return new ReportModel(repositoryManager);
  }
}
