/*
 * Binds AccountContract.Model to AccountModel with no wrapper, so AccountModel must be
 * constructible by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.model.AccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountModule {
    @Binds
    abstract AccountContract.Model bindAccountModel(AccountModel model);
}
