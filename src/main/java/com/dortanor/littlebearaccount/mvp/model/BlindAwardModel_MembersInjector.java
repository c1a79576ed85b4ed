/*
 * Assigns the Gson and Application fields of an already built BlindAwardModel from two providers.
 * BlindAwardModel_Factory calls the static setters right after construction, and injectMembers is
 * for callers that only hold an instance.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlindAwardModel_MembersInjector implements MembersInjector<BlindAwardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BlindAwardModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BlindAwardModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BlindAwardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BlindAwardModel instance) {
    // Both providers are queried on each call, Gson first. Calling again overwrites both fields
    // with whatever the providers now supply.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(BlindAwardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      BlindAwardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
