/*
 * Binds RankContract.Model to RankModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.model.RankModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RankModule {
    @Binds
    abstract RankContract.Model bindRankModel(RankModel model);
}
