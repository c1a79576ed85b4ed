/*
 * Gives a BlindAwardActivity its presenter. The injector wraps a Provider of BlindAwardPresenter,
 * and each injectMembers call takes one presenter and passes it to the base activity's injection.
 * The activity's mPresenter is therefore only usable after this has run.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.BlindAwardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlindAwardActivity_MembersInjector
    implements MembersInjector<BlindAwardActivity> {
  private final Provider<BlindAwardPresenter> mPresenterProvider;

  public BlindAwardActivity_MembersInjector(Provider<BlindAwardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlindAwardActivity> create(
      Provider<BlindAwardPresenter> mPresenterProvider) {
    return new BlindAwardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlindAwardActivity instance) {
    // A presenter is fetched on every injection. Whether two injections share the same instance
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
