/*
 * Dagger returns SquareDetailModel wherever SquareDetailContract.Model is needed, so
 * SquareDetailModel must itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.model.SquareDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SquareDetailModule {
    @Binds
    abstract SquareDetailContract.Model bindSquareDetailModel(SquareDetailModel model);
}
