/*
 * Supplies PhotoPickerActivity with its presenter. create wraps a provider for
 * PhotoPickerPresenter. On each call, injectMembers asks that provider for a presenter and stores
 * it on the instance through the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPickerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
  private final Provider<PhotoPickerPresenter> mPresenterProvider;

  public PhotoPickerActivity_MembersInjector(Provider<PhotoPickerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoPickerActivity> create(
      Provider<PhotoPickerPresenter> mPresenterProvider) {
    return new PhotoPickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoPickerActivity instance) {
    // Runs once per injection, so each inject call stores whatever presenter the provider returns
    // at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
