/*
 * Sets the Gson and Application fields of an already built MsgModel from two providers.
 * injectMembers fetches one value from each provider and passes them to the static setters.
 * MsgModel_Factory also calls these setters directly when it creates a model.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgModel_MembersInjector implements MembersInjector<MsgModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MsgModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MsgModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MsgModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares
   * MsgModel's package.
   */
  public static void injectMGson(MsgModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MsgModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
