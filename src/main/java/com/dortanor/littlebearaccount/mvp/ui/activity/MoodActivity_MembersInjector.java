/*
 * Dagger injector that sets MoodActivity's presenter from a provider, handing the assignment to
 * the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.MoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodActivity_MembersInjector implements MembersInjector<MoodActivity> {
  private final Provider<MoodPresenter> mPresenterProvider;

  public MoodActivity_MembersInjector(Provider<MoodPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoodActivity> create(
      Provider<MoodPresenter> mPresenterProvider) {
    return new MoodActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoodActivity instance) {
    // Each call asks the provider again, so the provider's scope decides whether one presenter is
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
