/*
 * Dagger supplies RewardModel for RewardContract.Model, and RewardModel must itself be injectable
 * for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.model.RewardModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RewardModule {
    @Binds
    abstract RewardContract.Model bindRewardModel(RewardModel model);
}
