/*
 * Gives a PendantActivity its presenter. Each injectMembers call takes one PendantPresenter from
 * the stored Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which stores
 * it in the activity's mPresenter field. create wraps a Provider in a new injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.PendantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendantActivity_MembersInjector implements MembersInjector<PendantActivity> {
  private final Provider<PendantPresenter> mPresenterProvider;

  public PendantActivity_MembersInjector(Provider<PendantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PendantActivity> create(
      Provider<PendantPresenter> mPresenterProvider) {
    return new PendantActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PendantActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
