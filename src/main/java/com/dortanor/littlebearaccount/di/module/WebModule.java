/*
 * Binds WebContract.Model to WebModel, which Dagger must be able to construct for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.WebContract;
import com.dortanor.littlebearaccount.mvp.model.WebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WebModule {
    @Binds
    abstract WebContract.Model bindWebModel(WebModel model);
}
