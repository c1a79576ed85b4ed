/*
 * Creates StickerDetailsModel instances. get hands the repository manager to the constructor, then
 * sets Gson and Application through StickerDetailsModel_MembersInjector's static setters. The
 * factory keeps only its three providers, so every get builds a separate model and calls each
 * provider anew.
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
public final class StickerDetailsModel_Factory implements Factory<StickerDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickerDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StickerDetailsModel get() {
    // Construction has to come before the setters, which write into this instance; between the two
    // steps both injected fields are null.
    StickerDetailsModel instance = newInstance(repositoryManagerProvider.get());
    StickerDetailsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StickerDetailsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StickerDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StickerDetailsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Performs construction alone; a model obtained here has its UserService but no mGson or
  // mApplication until something injects them.
  public static StickerDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new StickerDetailsModel(repositoryManager);
  }
}
