/*
 * Supplies CommentListActivity's presenter. create wraps a Provider, and injectMembers takes a
 * CommentListPresenter from it on each call and passes it to the base activity's injector, which
 * sets mPresenter.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.CommentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentListActivity_MembersInjector implements MembersInjector<CommentListActivity> {
  private final Provider<CommentListPresenter> mPresenterProvider;

  public CommentListActivity_MembersInjector(Provider<CommentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<CommentListPresenter> mPresenterProvider) {
    return new CommentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    // Calls get() on every injection, so whether the same presenter is reused depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
