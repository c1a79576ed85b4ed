/*
 * Dagger members injector that fills StoreActivity's inherited presenter field from a Provider of
 * StorePresenter.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<StorePresenter> mPresenterProvider;

  public StoreActivity_MembersInjector(Provider<StorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<StorePresenter> mPresenterProvider) {
    return new StoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Calls get() once per injection. Whether this yields a shared presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
