/*
 * Fills DialActivity's presenter: injectMembers takes a DialPresenter from the provider and stores
 * it through BaseActivity_MembersInjector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.DialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialActivity_MembersInjector implements MembersInjector<DialActivity> {
  private final Provider<DialPresenter> mPresenterProvider;

  public DialActivity_MembersInjector(Provider<DialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialActivity> create(Provider<DialPresenter> mPresenterProvider) {
    return new DialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialActivity instance) {
    // Calls provider.get() on each injection; the provider's scope decides whether it returns a
    // new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
