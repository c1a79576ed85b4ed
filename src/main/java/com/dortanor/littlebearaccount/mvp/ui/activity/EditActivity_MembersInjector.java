/*
 * Injects the presenter into an EditActivity for Dagger. The instance keeps a Provider, and
 * injectMembers fetches one presenter and hands it to the base activity's injector to set.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.EditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<EditPresenter> mPresenterProvider;

  public EditActivity_MembersInjector(Provider<EditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditActivity> create(
      Provider<EditPresenter> mPresenterProvider) {
    return new EditActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(EditActivity instance) {
    // get is called on every injection, so the binding's scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
