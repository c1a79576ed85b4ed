/*
 * Supplies Gson and Application to an existing ReportModel by direct field writes, taking one
 * value from each stored provider. ReportModel_Factory calls the static setters itself after
 * construction. injectMembers does the same two writes for an instance that was built elsewhere.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportModel_MembersInjector implements MembersInjector<ReportModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReportModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReportModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReportModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ReportModel instance) {
    // Gson goes in first, then Application, each fetched with its own get() call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ReportModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Replaces whatever reference the field held before.
   */
  public static void injectMApplication(ReportModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
