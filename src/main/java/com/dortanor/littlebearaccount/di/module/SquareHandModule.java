/*
 * Maps SquareHandContract.Model to SquareHandModel, so Dagger must be able to build
 * SquareHandModel for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.model.SquareHandModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SquareHandModule {
    @Binds
    abstract SquareHandContract.Model bindSquareHandModel(SquareHandModel model);
}
