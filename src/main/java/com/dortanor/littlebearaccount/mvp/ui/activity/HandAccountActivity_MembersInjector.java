/*
 * Dagger members injector for HandAccountActivity: it holds a presenter provider and, when the
 * activity's component calls injectMembers, assigns the presenter to the activity through the base
 * activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.HandAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandAccountActivity_MembersInjector implements MembersInjector<HandAccountActivity> {
  private final Provider<HandAccountPresenter> mPresenterProvider;

  public HandAccountActivity_MembersInjector(Provider<HandAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HandAccountActivity> create(
      Provider<HandAccountPresenter> mPresenterProvider) {
    return new HandAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HandAccountActivity instance) {
    // Calls the provider on every injection and passes the result to the base-class helper, which
    // sets mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
