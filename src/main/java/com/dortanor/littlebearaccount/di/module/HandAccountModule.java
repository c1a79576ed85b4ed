/*
 * Dagger supplies HandAccountModel wherever HandAccountContract.Model is requested, so
 * HandAccountModel must itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.model.HandAccountModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HandAccountModule {
    @Binds
    abstract HandAccountContract.Model bindHandAccountModel(HandAccountModel model);
}
