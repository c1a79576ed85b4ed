/*
 * Supplies the Dagger members injector for SquareActivity, holding a SquarePresenter provider and,
 * on injection, passing one presenter from it to the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.SquarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquareActivity_MembersInjector implements MembersInjector<SquareActivity> {
  private final Provider<SquarePresenter> mPresenterProvider;

  public SquareActivity_MembersInjector(Provider<SquarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareActivity> create(
      Provider<SquarePresenter> mPresenterProvider) {
    return new SquareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareActivity instance) {
    // The presenter comes from the provider at each injectMembers call, so its scope depends on
    // how the provider was built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
