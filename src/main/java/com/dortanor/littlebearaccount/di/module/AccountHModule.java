/*
 * Dagger supplies AccountHModel wherever AccountHContract.Model is injected, so AccountHModel must
 * itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.model.AccountHModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountHModule {
    @Binds
    abstract AccountHContract.Model bindAccountHModel(AccountHModel model);
}
