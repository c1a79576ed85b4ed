/*
 * Sets the injected Gson and Application fields of an existing CommentListModel from the providers
 * given to the constructor. The factory uses the static setters straight after construction, and
 * injectMembers covers callers that only have the object.
 */
package com.dortanor.littlebearaccount.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListModel_MembersInjector implements MembersInjector<CommentListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommentListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentListModel instance) {
    // Gson is assigned first, then Application. Each call fetches new values from both providers
    // and overwrites the previous ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommentListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      CommentListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
