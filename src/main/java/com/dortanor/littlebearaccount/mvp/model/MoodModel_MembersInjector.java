/*
 * Fills the two injected fields of an existing MoodModel, a Gson and an Application, from Dagger
 * providers. The static injectMGson and injectMApplication write the package-private fields
 * directly. injectMembers calls them in that order, fetching a value from each provider at call
 * time.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodModel_MembersInjector implements MembersInjector<MoodModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoodModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoodModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoodModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so the values set depend on how the providers themselves
   * are scoped.
   */
  @Override
  public void injectMembers(MoodModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MoodModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoodModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
