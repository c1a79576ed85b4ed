/*
 * Maps BlindAwardContract.Model to BlindAwardModel, so Dagger must be able to build
 * BlindAwardModel for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.model.BlindAwardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BlindAwardModule {
    @Binds
    abstract BlindAwardContract.Model bindBlindAwardModel(BlindAwardModel model);
}
