/*
 * Builds HandModel instances for Dagger. get() constructs the model with a repository manager from
 * its provider, then sets mGson and mApplication through HandModel_MembersInjector. Field
 * injection needs an existing object, so construction must come first. As a result, the
 * constructor runs while both fields are still null.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandModel_Factory implements Factory<HandModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Nothing is cached here. Every call constructs a new model and draws one value from each of the
   * three providers, in the order repository manager, Gson, Application.
   */
  @Override
  public HandModel get() {
    HandModel instance = newInstance(repositoryManagerProvider.get());
    HandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HandModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HandModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HandModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so a model made this way has mGson and mApplication unset until
   * something injects them.
   */
  public static HandModel newInstance(IRepositoryManager repositoryManager) {
    return new HandModel(repositoryManager);
  }
}
