/*
 * Fills in an existing PendantModel's Gson and Application fields. injectMembers reads each
 * provider once per call and delegates to the two static setters, Gson first, then Application.
 * PendantModel_Factory calls the same static setters when building a model.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendantModel_MembersInjector implements MembersInjector<PendantModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PendantModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PendantModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PendantModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PendantModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field assignment that relies on the field being package-private and this class
   * sitting in the same package.
   */
  public static void injectMGson(PendantModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PendantModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
