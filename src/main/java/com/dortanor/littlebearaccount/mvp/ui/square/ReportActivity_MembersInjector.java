/*
 * Supplies ReportActivity's presenter. Each injectMembers call takes one ReportPresenter from the
 * stored provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static shortcut for the constructor.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

//不要动这
public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  /**
   * Kept for the injector's lifetime and queried once per injection.
   */
  private final Provider<ReportPresenter> mPresenterProvider;

  public ReportActivity_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<ReportPresenter> mPresenterProvider) {
    return new ReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
