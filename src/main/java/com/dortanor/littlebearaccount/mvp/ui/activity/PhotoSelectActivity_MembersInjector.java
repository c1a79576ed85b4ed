/*
 * Supplies PhotoSelectActivity with its presenter. create wraps a provider for
 * PhotoSelectPresenter. On each call, injectMembers asks that provider for a presenter and stores
 * it on the instance through the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSelectActivity_MembersInjector implements MembersInjector<PhotoSelectActivity> {
  private final Provider<PhotoSelectPresenter> mPresenterProvider;

  public PhotoSelectActivity_MembersInjector(Provider<PhotoSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoSelectActivity> create(
      Provider<PhotoSelectPresenter> mPresenterProvider) {
    return new PhotoSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoSelectActivity instance) {
    // Runs once per injection, so each inject call stores whatever presenter the provider returns
    // at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
