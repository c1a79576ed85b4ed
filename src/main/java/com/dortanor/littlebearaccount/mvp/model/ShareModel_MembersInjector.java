/*
 * Fills the two injectable fields of a ShareModel that already exists, taking each value from a
 * Provider. injectMembers pulls Gson first and Application second. The static setters let a
 * factory assign the same fields without holding an injector.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareModel_MembersInjector implements MembersInjector<ShareModel> {
  // Queried on every injectMembers call, so whatever the provider returns at that moment is what
  // lands on the instance.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShareModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ShareModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ShareModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ShareModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the field directly, so ShareModel.mGson must stay visible within the package for this
  // assignment to compile.
  public static void injectMGson(ShareModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ShareModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
