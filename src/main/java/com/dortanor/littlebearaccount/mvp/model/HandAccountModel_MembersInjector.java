/*
 * Fills a HandAccountModel's two injected fields, a Gson and the Application, from providers kept
 * since construction. injectMembers asks each provider for a value on every call. The static
 * injectors set a single field from a value the caller already holds.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandAccountModel_MembersInjector
    implements MembersInjector<HandAccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HandAccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HandAccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HandAccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HandAccountModel instance) {
    // Order matters only in that both fields are set before the method returns. A provider that
    // throws leaves mGson set but mApplication unset.
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * Assigns directly with no null check, so passing null simply clears the field.
   */
  public static void injectMGson(HandAccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      HandAccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
