/*
 * Fills the Gson and Application fields of an already-built VipModel. injectMembers reads both
 * providers and passes the values to the static setters. The factory calls the same setters
 * directly, so both paths write exactly these two fields.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipModel_MembersInjector implements MembersInjector<VipModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VipModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VipModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which needs package access to VipModel. A null argument simply
   * leaves the field null.
   */
  public static void injectMGson(VipModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
