/*
 * Supplies RewardActivity's presenter from a Dagger Provider. create wraps the provider, and each
 * injectMembers call passes whatever get() returns to
 * BaseActivity_MembersInjector.injectMPresenter, which stores it as the activity's mPresenter.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.RewardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardActivity_MembersInjector implements MembersInjector<RewardActivity> {
  private final Provider<RewardPresenter> mPresenterProvider;

  public RewardActivity_MembersInjector(Provider<RewardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RewardActivity> create(
      Provider<RewardPresenter> mPresenterProvider) {
    return new RewardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RewardActivity instance) {
    // The provider is read at injection time, not at construction, so the presenter comes from the
    // provider's get() result when the activity is injected.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
