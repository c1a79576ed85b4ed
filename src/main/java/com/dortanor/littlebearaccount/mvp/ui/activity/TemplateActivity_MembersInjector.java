/*
 * Gives TemplateActivity its presenter: each injectMembers call takes one presenter from the
 * provider and stores it through the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public TemplateActivity_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateActivity> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new TemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {
    // The provider is asked on every injection; whether it yields a fresh presenter depends on how
    // it was built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
