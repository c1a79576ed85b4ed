/*
 * Sets HomeModel's injected mGson and mApplication fields. injectMembers draws a value from each
 * held provider on every call. The static methods, which HomeModel_Factory uses, assign a value
 * the caller supplies.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModel_MembersInjector implements MembersInjector<HomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // If the second provider throws, the first field has already been assigned and stays set.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Plain field assignment with no null check, possible because this class shares HomeModel's
   * package.
   */
  public static void injectMGson(HomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      HomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
