/*
 * Maps SquareListContract.Model to SquareListModel, so Dagger must be able to build
 * SquareListModel for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.model.SquareListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SquareListModule {
    @Binds
    abstract SquareListContract.Model bindSquareListModel(SquareListModel model);
}
