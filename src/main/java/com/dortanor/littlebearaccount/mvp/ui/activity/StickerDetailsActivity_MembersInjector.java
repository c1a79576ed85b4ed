/*
 * Injects the presenter into StickerDetailsActivity for Dagger: injectMembers takes one presenter
 * from the provider and stores it through the base activity's mPresenter setter.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.StickerDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerDetailsActivity_MembersInjector implements MembersInjector<StickerDetailsActivity> {
  private final Provider<StickerDetailsPresenter> mPresenterProvider;

  public StickerDetailsActivity_MembersInjector(
      Provider<StickerDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickerDetailsActivity> create(
      Provider<StickerDetailsPresenter> mPresenterProvider) {
    return new StickerDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickerDetailsActivity instance) {
    // Each call asks the provider again, so the scope bound to it decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
