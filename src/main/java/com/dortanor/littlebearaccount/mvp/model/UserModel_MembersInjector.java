/*
 * Fills the Gson and Application fields of a constructed UserModel. injectMembers takes one value
 * from each provider and passes it to the static setters, which UserModel_Factory also calls
 * directly.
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
public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UserModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain field write that relies on this class being in the model's package.
  public static void injectMGson(UserModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
