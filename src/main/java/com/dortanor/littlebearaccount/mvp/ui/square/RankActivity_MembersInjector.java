/*
 * Hands RankActivity its presenter. create wraps a provider, and each injectMembers call takes one
 * presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.RankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

//不要动这
public final class RankActivity_MembersInjector implements MembersInjector<RankActivity> {
  /**
   * Kept for the injector's lifetime; get() is called once per injection.
   */
  private final Provider<RankPresenter> mPresenterProvider;

  public RankActivity_MembersInjector(Provider<RankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankActivity> create(Provider<RankPresenter> mPresenterProvider) {
    return new RankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
