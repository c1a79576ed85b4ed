/*
 * Injects the presenter into an AccountHActivity: the Provider is held from construction, and each
 * injectMembers call takes a presenter from it and sets it through the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.AccountHPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountHActivity_MembersInjector implements MembersInjector<AccountHActivity> {
  private final Provider<AccountHPresenter> mPresenterProvider;

  public AccountHActivity_MembersInjector(Provider<AccountHPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountHActivity> create(
      Provider<AccountHPresenter> mPresenterProvider) {
    return new AccountHActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountHActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
