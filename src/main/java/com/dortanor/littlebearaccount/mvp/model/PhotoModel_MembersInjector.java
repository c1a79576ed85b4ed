/*
 * Injects Gson and Application into an existing PhotoModel's package-private fields. injectMembers
 * reads each provider once per call and calls the static setters, Gson first. PhotoModel_Factory
 * calls the same setters itself after constructing a model.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoModel_MembersInjector implements MembersInjector<PhotoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Expects an already constructed PhotoModel and overwrites whatever the two fields held.
   */
  @Override
  public void injectMembers(PhotoModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct write that depends on this class sharing PhotoModel's package.
   */
  public static void injectMGson(PhotoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PhotoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
