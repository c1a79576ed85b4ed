/*
 * Builds MsgModel instances for Dagger. get creates the model through its constructor with a
 * repository manager, then sets mGson and mApplication through the static helpers of
 * MsgModel_MembersInjector. Every get call makes a new MsgModel and asks all three providers
 * again.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgModel_Factory implements Factory<MsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MsgModel get() {
    // The constructor runs first and the fields are written second, because they can only be set
    // once an instance exists. The constructor therefore never sees them set.
    MsgModel instance = newInstance(repositoryManagerProvider.get());
    MsgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MsgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MsgModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a model made here keeps null mGson and mApplication unless they are
   * set separately.
   */
  public static MsgModel newInstance(IRepositoryManager repositoryManager) {
    return new MsgModel(repositoryManager);
  }
}
