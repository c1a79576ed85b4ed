/*
 * Fills AccountModel's @Inject fields. injectMembers reads Gson and Application from its
 * providers, and AccountModel_Factory also calls the two static setters directly with values it
 * has fetched.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModel_MembersInjector implements MembersInjector<AccountModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AccountModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AccountModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AccountModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AccountModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(AccountModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AccountModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
