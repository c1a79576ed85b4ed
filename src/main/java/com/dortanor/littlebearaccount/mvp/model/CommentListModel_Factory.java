/*
 * Creates CommentListModel instances for Dagger. It calls the constructor with the repository
 * manager, and then sets the injected Gson and Application fields through
 * CommentListModel_MembersInjector's static setters. The static create builds the factory, and
 * newInstance performs only the constructor step, leaving both injected fields unset.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentListModel_Factory implements Factory<CommentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentListModel get() {
    // The instance must exist before its fields can be set. The constructor also builds the
    // SquareService, so the model can make requests once get returns.
    CommentListModel instance = newInstance(repositoryManagerProvider.get());
    CommentListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Every get call yields a separate model and asks each provider exactly once.
    return instance;
  }

  public static CommentListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model from this method alone has null Gson and Application fields until injection runs.
   */
  public static CommentListModel newInstance(IRepositoryManager repositoryManager) {
    return new CommentListModel(repositoryManager);
  }
}
