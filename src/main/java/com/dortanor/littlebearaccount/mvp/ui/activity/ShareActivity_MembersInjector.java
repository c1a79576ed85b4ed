/*
 * Dagger members injector for ShareActivity. Each injectMembers call takes a SharePresenter from
 * the provider and hands it to the base-activity injector, which sets the activity's mPresenter
 * field.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dortanor.littlebearaccount.mvp.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
    private final Provider<SharePresenter> mPresenterProvider;

    public ShareActivity_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShareActivity> create(Provider<SharePresenter> mPresenterProvider) {
        return new ShareActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShareActivity instance) {
        // get() is called on every injection, so whether instances are shared depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
