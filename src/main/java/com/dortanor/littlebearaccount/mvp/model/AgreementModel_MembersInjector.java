/*
 * Fills the Gson and Application fields of an existing AgreementModel through Dagger's
 * MembersInjector contract. The constructor keeps one provider for each field. injectMembers pulls
 * one value from each provider and hands it to a static setter, and other code can call those
 * setters directly to assign a single field.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreementModel_MembersInjector implements MembersInjector<AgreementModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgreementModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AgreementModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AgreementModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AgreementModel instance) {
    // Gson is set before Application. Every call asks both providers again, so whether the
    // instance gets a shared or a fresh value depends on how each provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AgreementModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AgreementModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
