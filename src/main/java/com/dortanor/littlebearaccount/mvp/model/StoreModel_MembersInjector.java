/*
 * Completes a constructed StoreModel by assigning its Gson and Application fields. injectMembers
 * takes one value from each provider and passes it to the static setters. StoreModel_Factory calls
 * the same setters, so both routes behave identically.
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
public final class StoreModel_MembersInjector implements MembersInjector<StoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field assignment, which depends on this class sharing the model's package.
  public static void injectMGson(StoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
