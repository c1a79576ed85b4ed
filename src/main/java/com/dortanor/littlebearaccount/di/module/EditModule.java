/*
 * Binds EditContract.Model to EditModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.model.EditModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditModule {
    @Binds
    abstract EditContract.Model bindEditModel(EditModel model);
}
