/*
 * Writes a Gson and an Application into the fields of an existing PhotoClipModel. injectMembers
 * gets one value from each provider per call and passes it to the matching static setter, Gson
 * first. PhotoClipModel_Factory uses the same static setters directly.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoClipModel_MembersInjector implements MembersInjector<PhotoClipModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PhotoClipModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PhotoClipModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PhotoClipModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The target must already be constructed; values set earlier are overwritten.
   */
  @Override
  public void injectMembers(PhotoClipModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PhotoClipModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain assignment to a package-private field, possible because this class is in the model's
   * package.
   */
  public static void injectMApplication(PhotoClipModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
