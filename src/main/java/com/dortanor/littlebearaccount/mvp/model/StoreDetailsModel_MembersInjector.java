/*
 * Sets the Gson and Application fields on an existing StoreDetailsModel. injectMembers fetches one
 * value from each provider and delegates to the two static setters, which
 * StoreDetailsModel_Factory also calls directly. Either path therefore leaves the model in the
 * same state.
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
public final class StoreDetailsModel_MembersInjector implements MembersInjector<StoreDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoreDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoreDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoreDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StoreDetailsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight into the package-visible field, so this class and the model must stay in the
  // same package.
  public static void injectMGson(StoreDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoreDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
