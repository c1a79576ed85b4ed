/*
 * Injects Gson and Application into a RankModel that already exists, drawing one value per
 * provider on each injectMembers call. The static setters are what RankModel_Factory uses after
 * construction. Both routes write the package-private fields directly.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankModel_MembersInjector implements MembersInjector<RankModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RankModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RankModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RankModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RankModel instance) {
    // The order is Gson, then Application, and neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RankModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain assignment, so a null from the provider is stored as null.
   */
  public static void injectMApplication(RankModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
