package com.dortanor.littlebearaccount.mvp.ui.square;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
