/*
 * Injects HandActivity's presenter. create wraps a provider; injectMembers takes a presenter from
 * that provider and hands it to the base activity's injector, which sets mPresenter.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.HandPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandActivity_MembersInjector implements MembersInjector<HandActivity> {
  private final Provider<HandPresenter> mPresenterProvider;

  public HandActivity_MembersInjector(Provider<HandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandActivity> create(
      Provider<HandPresenter> mPresenterProvider) {
    return new HandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandActivity instance) {
    // The provider's scope decides whether this is a new or shared presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
