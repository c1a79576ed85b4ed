/*
 * Assigns Gson and Application to a StickerDetailsModel that has already been built, drawing each
 * from its Provider at injection time. StickerDetailsModel_Factory invokes these same static
 * setters after construction.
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
public final class StickerDetailsModel_MembersInjector implements MembersInjector<StickerDetailsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StickerDetailsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StickerDetailsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StickerDetailsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StickerDetailsModel instance) {
    // Gson is set before Application. Each call fetches fresh values from both providers and
    // overwrites what the instance already holds.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StickerDetailsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StickerDetailsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
