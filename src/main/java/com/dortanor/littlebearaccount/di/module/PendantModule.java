/*
 * Dagger supplies PendantModel for PendantContract.Model, and PendantModel must itself be
 * injectable for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.model.PendantModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PendantModule {
    @Binds
    abstract PendantContract.Model bindPendantModel(PendantModel model);
}
