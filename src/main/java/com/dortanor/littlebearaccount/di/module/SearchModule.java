/*
 * Dagger supplies SearchModel for SearchContract.Model, and SearchModel must itself be injectable
 * for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.SearchContract;
import com.dortanor.littlebearaccount.mvp.model.SearchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SearchModule {
    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}
