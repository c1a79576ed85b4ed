/*
 * Fills the Gson and Application fields of an existing RewardModel, taking one value from each
 * provider it holds. RewardModel_Factory uses the static setters right after construction, and
 * injectMembers wraps the same two writes for an instance created elsewhere.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardModel_MembersInjector implements MembersInjector<RewardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RewardModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RewardModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RewardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RewardModel instance) {
    // Gson is injected before Application, and each value comes from a separate get() call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RewardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct assignment with no checks; a null value passes through.
   */
  public static void injectMApplication(RewardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
