/*
 * Sets LaunchModel's injected mGson and mApplication fields. injectMembers draws a value from each
 * held provider on every call. The static methods, which LaunchModel_Factory uses, assign a value
 * the caller supplies.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchModel_MembersInjector implements MembersInjector<LaunchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaunchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LaunchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LaunchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LaunchModel instance) {
    // If the Application provider throws, mGson has already been assigned and stays set.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Plain field assignment with no null check, possible because this class shares LaunchModel's
   * package.
   */
  public static void injectMGson(LaunchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LaunchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
