/*
 * Dagger hands out LaunchModel for LaunchContract.Model, and LaunchModel must itself be injectable
 * for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.model.LaunchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LaunchModule {
    @Binds
    abstract LaunchContract.Model bindLaunchModel(LaunchModel model);
}
