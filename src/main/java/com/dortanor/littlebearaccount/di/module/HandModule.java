/*
 * Binds HandContract.Model to HandModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.model.HandModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HandModule {
    @Binds
    abstract HandContract.Model bindHandModel(HandModel model);
}
