/*
 * Produces SquareHandModel instances. get passes the repository manager to the constructor, then
 * sets Gson and Application through SquareHandModel_MembersInjector's static setters. Because
 * nothing is cached here, every get call builds a new model and calls all three providers again.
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
public final class SquareHandModel_Factory implements Factory<SquareHandModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareHandModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SquareHandModel get() {
    // The object must exist before the field setters can run, which is why construction precedes
    // both injections.
    SquareHandModel instance = newInstance(repositoryManagerProvider.get());
    SquareHandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SquareHandModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SquareHandModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareHandModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Offers construction alone: a model created here has the service built but mGson and
  // mApplication still null.
  public static SquareHandModel newInstance(IRepositoryManager repositoryManager) {
    return new SquareHandModel(repositoryManager);
  }
}
