/*
 * Dagger returns StoreDetailsModel wherever StoreDetailsContract.Model is needed, so
 * StoreDetailsModel must itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.StoreDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StoreDetailsModule {
    @Binds
    abstract StoreDetailsContract.Model bindStoreDetailsModel(StoreDetailsModel model);
}
