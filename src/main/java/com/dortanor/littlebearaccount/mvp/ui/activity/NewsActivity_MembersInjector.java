/*
 * Gives a NewsActivity its presenter. The injector keeps a Provider, and each injectMembers call
 * takes one NewsPresenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter,
 * which stores it in the activity's mPresenter. create builds the same injector from a Provider.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<NewsPresenter> mPresenterProvider;

  public NewsActivity_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<NewsPresenter> mPresenterProvider) {
    return new NewsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
