package com.dortanor.littlebearaccount.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers Dagger writes into every component for the bindings it reads from the
 * AppComponent dependency, shared here by the hand-written Dagger*Component classes. Each get()
 * asks the AppComponent again, as Dagger's do.
 */
final class AppComponentProviders {
  final Provider<IRepositoryManager> repositoryManagerProvider;

  final Provider<Gson> gsonProvider;

  final Provider<Application> applicationProvider;

  final Provider<RxErrorHandler> rxErrorHandlerProvider;

  final Provider<ImageLoader> imageLoaderProvider;

  final Provider<AppManager> appManagerProvider;

  AppComponentProviders(final AppComponent appComponent) {
    this.repositoryManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    this.gsonProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.gson());
    this.applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.application());
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    this.imageLoaderProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
    this.appManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.appManager());
  }
}
