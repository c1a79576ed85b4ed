/*
 * Binds DialContract.Model to DialModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.DialContract;
import com.dortanor.littlebearaccount.mvp.model.DialModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DialModule {
    @Binds
    abstract DialContract.Model bindDialModel(DialModel model);
}
