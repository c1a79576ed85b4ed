/*
 * Dagger members injector: injectMembers pulls a SquareListPresenter from the provider and stores
 * it as the activity's mPresenter through the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.SquareListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SquareListActivity_MembersInjector implements MembersInjector<SquareListActivity> {
  private final Provider<SquareListPresenter> mPresenterProvider;

  public SquareListActivity_MembersInjector(
      Provider<SquareListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareListActivity> create(
      Provider<SquareListPresenter> mPresenterProvider) {
    return new SquareListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareListActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
