/*
 * Supplies a PhotoFragment with its PhotoPresenter when Dagger injects it: the injector keeps a
 * presenter provider and, on each injectMembers call, passes the provided presenter to the base
 * fragment's injection helper.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PhotoPresenter> mPresenterProvider;

  public PhotoFragment_MembersInjector(Provider<PhotoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoFragment> create(Provider<PhotoPresenter> mPresenterProvider) {
    return new PhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
