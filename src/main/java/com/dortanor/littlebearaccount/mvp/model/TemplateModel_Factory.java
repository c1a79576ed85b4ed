/*
 * Creates TemplateModel objects. The constructor is called with the repository manager, and then
 * mGson and mApplication are filled via TemplateModel_MembersInjector. create merely wraps the
 * providers. newInstance returns a model whose injected fields are still null.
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
public final class TemplateModel_Factory implements Factory<TemplateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TemplateModel get() {
    // Every get() queries each provider again. Sharing of the Gson or Application value across
    // models therefore rests on the providers' own scoping.
    TemplateModel instance = newInstance(repositoryManagerProvider.get());
    TemplateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TemplateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemplateModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TemplateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TemplateModel newInstance(IRepositoryManager repositoryManager) {
    return new TemplateModel(repositoryManager);
  }
}
