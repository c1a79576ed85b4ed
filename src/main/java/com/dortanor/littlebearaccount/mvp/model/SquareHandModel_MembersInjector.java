/*
 * Writes Gson and Application into a SquareHandModel that has already been constructed, pulling
 * each value from its Provider at injection time. SquareHandModel_Factory reuses the two static
 * setters directly after calling the constructor.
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
public final class SquareHandModel_MembersInjector implements MembersInjector<SquareHandModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareHandModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SquareHandModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareHandModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SquareHandModel instance) {
    // Gson is fetched and set before Application, and each call replaces any values already
    // present on the instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SquareHandModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SquareHandModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
