/*
 * Sets the Gson and Application fields of an existing PhotoSelectModel, taking one value from each
 * held provider. PhotoSelectModel_Factory calls the static setters right after construction, while
 * injectMembers serves callers holding an instance created elsewhere. Both paths end in the same
 * two direct field writes.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSelectModel_MembersInjector implements MembersInjector<PhotoSelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoSelectModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoSelectModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PhotoSelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PhotoSelectModel instance) {
    // Gson is injected first, then Application, each with a fresh get() on its provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PhotoSelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any earlier value without checking it.
   */
  public static void injectMApplication(PhotoSelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
