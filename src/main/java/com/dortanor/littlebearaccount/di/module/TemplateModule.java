/*
 * Dagger supplies TemplateModel for TemplateContract.Model, and TemplateModel must itself be
 * injectable for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.model.TemplateModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TemplateModule {
    @Binds
    abstract TemplateContract.Model bindTemplateModel(TemplateModel model);
}
