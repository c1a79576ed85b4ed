/*
 * Assigns the Gson and Application fields of a TemplateModel that already exists. injectMembers
 * reads each provider once and delegates to the static setters. TemplateModel_Factory invokes
 * those same setters with its own providers.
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
public final class TemplateModel_MembersInjector implements MembersInjector<TemplateModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemplateModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TemplateModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TemplateModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TemplateModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Sets the package-visible field directly, so this class must remain in the model's package.
  public static void injectMGson(TemplateModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TemplateModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
