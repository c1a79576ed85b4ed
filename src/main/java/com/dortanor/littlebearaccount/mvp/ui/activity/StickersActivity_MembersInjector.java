/*
 * Supplies the presenter to a StickersActivity: the provider given at construction is asked for an
 * instance on each injectMembers call, and that instance is passed to the base activity's
 * presenter setter.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.StickersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersActivity_MembersInjector implements MembersInjector<StickersActivity> {
  private final Provider<StickersPresenter> mPresenterProvider;

  public StickersActivity_MembersInjector(Provider<StickersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickersActivity> create(
      Provider<StickersPresenter> mPresenterProvider) {
    return new StickersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickersActivity instance) {
    // Calls get() once per injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
