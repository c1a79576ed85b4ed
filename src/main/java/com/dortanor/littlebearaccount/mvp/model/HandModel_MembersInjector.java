/*
 * Sets HandModel's injected mGson and mApplication fields. injectMembers draws a value from each
 * held provider per call. The static methods, which HandModel_Factory uses, assign a value the
 * caller supplies.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandModel_MembersInjector implements MembersInjector<HandModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HandModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HandModel instance) {
    // If a provider throws, any field assigned before it stays set. Here, a failing Application
    // provider leaves mGson already filled.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Plain field assignment with no null check, reachable because this class shares HandModel's
   * package.
   */
  public static void injectMGson(HandModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      HandModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
