/*
 * Sets AccountHModel's field-injected Gson and Application. injectMembers pulls both from its
 * providers, while the static setters let the factory pass values it has already fetched.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountHModel_MembersInjector implements MembersInjector<AccountHModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountHModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountHModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountHModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccountHModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must sit in the same
   * package as the model.
   */
  public static void injectMGson(AccountHModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountHModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
