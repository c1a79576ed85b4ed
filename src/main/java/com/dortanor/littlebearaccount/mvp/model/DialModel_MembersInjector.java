/*
 * Assigns the injected Gson and Application fields of an existing DialModel from two providers.
 * DialModel_Factory calls the static setters right after construction, and injectMembers serves
 * callers that only hold an instance.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialModel_MembersInjector implements MembersInjector<DialModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DialModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DialModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DialModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DialModel instance) {
    // The Gson field is set before the Application field. Repeated calls query the providers again
    // and replace both values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(DialModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DialModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
