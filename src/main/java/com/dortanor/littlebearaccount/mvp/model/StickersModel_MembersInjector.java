/*
 * Fills the two injected fields of an already built StickersModel. injectMembers pulls one value
 * from each provider and hands it to the static setters. The factory also calls those setters
 * directly with its own providers, so both paths write the fields the same way.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StickersModel_MembersInjector implements MembersInjector<StickersModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickersModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StickersModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StickersModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StickersModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the package-visible field directly, which only works because this class sits in the
  // model's package.
  public static void injectMGson(StickersModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StickersModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
