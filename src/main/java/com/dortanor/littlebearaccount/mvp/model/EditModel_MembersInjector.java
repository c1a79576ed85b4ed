/*
 * Sets the injected Gson and Application fields of an existing EditModel from two providers.
 * EditModel_Factory uses the static setters directly after construction, and injectMembers is for
 * callers that have only the instance.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditModel_MembersInjector implements MembersInjector<EditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EditModel instance) {
    // Gson is set before Application. Each call fetches values from both providers again and
    // overwrites whatever was assigned earlier.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(EditModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
