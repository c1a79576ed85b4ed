/*
 * Dagger supplies StoreModel for StoreContract.Model, and StoreModel must itself be injectable for
 * this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.StoreContract;
import com.dortanor.littlebearaccount.mvp.model.StoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreModule {
    @Binds
    abstract StoreContract.Model bindStoreModel(StoreModel model);
}
