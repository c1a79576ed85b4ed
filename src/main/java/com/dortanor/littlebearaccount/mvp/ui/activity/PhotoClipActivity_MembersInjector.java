/*
 * Supplies a PhotoClipActivity with its presenter: create wraps a Provider, and each injectMembers
 * call takes one presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter,
 * which stores it on the activity.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoClipPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoClipActivity_MembersInjector implements MembersInjector<PhotoClipActivity> {
  private final Provider<PhotoClipPresenter> mPresenterProvider;

  public PhotoClipActivity_MembersInjector(Provider<PhotoClipPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoClipActivity> create(Provider<PhotoClipPresenter> mPresenterProvider) {
    return new PhotoClipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoClipActivity instance) {
    // Whether each call gets a new presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
