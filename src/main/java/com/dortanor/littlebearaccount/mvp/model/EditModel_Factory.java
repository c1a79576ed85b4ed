/*
 * Creates EditModel instances for Dagger. Each get calls the constructor with the repository
 * manager and then sets the Gson and Application fields through EditModel_MembersInjector's static
 * setters. The static create builds the factory from three providers, and newInstance performs
 * only the construction step.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditModel_Factory implements Factory<EditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EditModel get() {
    // The object has to exist before its fields can be injected. The constructor already builds
    // the UserService and the EditService.
    EditModel instance = newInstance(repositoryManagerProvider.get());
    EditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Every get call returns a separate EditModel and calls each of the three providers once.
    return instance;
  }

  public static EditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EditModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static EditModel newInstance(IRepositoryManager repositoryManager) {
    return new EditModel(repositoryManager);
  }
}
