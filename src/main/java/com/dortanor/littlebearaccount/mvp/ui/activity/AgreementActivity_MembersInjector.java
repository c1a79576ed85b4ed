/*
 * Gives an AgreementActivity its presenter. The injector holds a Provider of AgreementPresenter,
 * and each injectMembers call takes one presenter from it and hands it to the base activity's
 * presenter injection, so the activity has no presenter until this has run.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.AgreementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgreementActivity_MembersInjector
    implements MembersInjector<AgreementActivity> {
  private final Provider<AgreementPresenter> mPresenterProvider;

  public AgreementActivity_MembersInjector(Provider<AgreementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgreementActivity> create(
      Provider<AgreementPresenter> mPresenterProvider) {
    return new AgreementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgreementActivity instance) {
    // A presenter is fetched on every call. Whether repeated injections share one presenter
    // depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
