/*
 * Injects Gson and then Application into a SquareModel that already exists, taking each from its
 * Provider when injectMembers is called. SquareModel_Factory calls the same two static setters
 * after construction.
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
public final class SquareModel_MembersInjector implements MembersInjector<SquareModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SquareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SquareModel instance) {
    // Providers are queried on every call, and the fields are simply overwritten, so injecting
    // twice keeps only the second pair of values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SquareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SquareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
