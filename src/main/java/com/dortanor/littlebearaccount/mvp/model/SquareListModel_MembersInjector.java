/*
 * Fills the Gson and Application fields of an existing SquareListModel from two Providers. The
 * static setters are shared with SquareListModel_Factory, which calls them right after
 * construction.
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
public final class SquareListModel_MembersInjector implements MembersInjector<SquareListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SquareListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SquareListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SquareListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SquareListModel instance) {
    // Each call asks both providers again and overwrites the fields, so repeated injection leaves
    // only the latest values on the instance.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SquareListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SquareListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
