/*
 * Injects a Gson and an Application into the package-private fields of an existing NewsModel.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * setter, Gson first. The setters are static so NewsModel_Factory can reuse them without an
 * injector object.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsModel_MembersInjector implements MembersInjector<NewsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs nothing: the instance must already exist, and any earlier field values are
   * overwritten.
   */
  @Override
  public void injectMembers(NewsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
