/*
 * Builds a SquareDetailModel in two steps. First the constructor receives the repository manager,
 * then the static setters of SquareDetailModel_MembersInjector fill mGson and mApplication. The
 * factory keeps no instance of its own, so each get call makes a fresh model and queries all three
 * providers again.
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
public final class SquareDetailModel_Factory implements Factory<SquareDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SquareDetailModel get() {
    // Construction comes first because the setters need an object to write into; the constructor
    // alone leaves both injected fields null.
    SquareDetailModel instance = newInstance(repositoryManagerProvider.get());
    SquareDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SquareDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SquareDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips the providers and field injection, so a model made this way has mGson and mApplication
  // unset until something injects them.
  public static SquareDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new SquareDetailModel(repositoryManager);
  }
}
