/*
 * Dagger supplies StickersModel for StickersContract.Model, and StickersModel must itself be
 * injectable for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.model.StickersModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StickersModule {
    @Binds
    abstract StickersContract.Model bindStickersModel(StickersModel model);
}
