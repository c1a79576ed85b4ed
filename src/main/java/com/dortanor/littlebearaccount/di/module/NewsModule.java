/*
 * Binds NewsContract.Model to NewsModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.model.NewsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewsModule {
    @Binds
    abstract NewsContract.Model bindNewsModel(NewsModel model);
}
