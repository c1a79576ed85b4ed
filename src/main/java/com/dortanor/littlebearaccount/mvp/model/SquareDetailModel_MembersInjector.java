/*
 * Assigns Gson and then Application to a SquareDetailModel that already exists, reading each value
 * from its Provider when injectMembers runs. SquareDetailModel_Factory calls these same static
 * setters after construction, so the field assignment is written in one place.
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
public final class SquareDetailModel_MembersInjector implements MembersInjector<SquareDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SquareDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SquareDetailModel instance) {
    // Both fields are overwritten on every call, so injecting the same instance twice replaces the
    // earlier values with fresh provider results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SquareDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SquareDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
