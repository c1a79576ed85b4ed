/*
 * Dagger supplies SquareModel for SquareContract.Model, and SquareModel must itself be injectable
 * for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.model.SquareModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SquareModule {
    @Binds
    abstract SquareContract.Model bindSquareModel(SquareModel model);
}
