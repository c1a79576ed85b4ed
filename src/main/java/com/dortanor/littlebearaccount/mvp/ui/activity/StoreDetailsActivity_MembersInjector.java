/*
 * Dagger members injector that fills StoreDetailsActivity's presenter from a provider, handing the
 * field write to the base activity's injector.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.StoreDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDetailsActivity_MembersInjector implements MembersInjector<StoreDetailsActivity> {
    private final Provider<StoreDetailsPresenter> mPresenterProvider;

    public StoreDetailsActivity_MembersInjector(Provider<StoreDetailsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StoreDetailsActivity> create(Provider<StoreDetailsPresenter> mPresenterProvider) {
        return new StoreDetailsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StoreDetailsActivity instance) {
        // Each call takes a presenter from mPresenterProvider.get(), so whether a new instance is
        // made depends on how that provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
