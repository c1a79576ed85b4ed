/*
 * Dagger supplies ShareModel for ShareContract.Model, and ShareModel must itself be injectable for
 * this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.ShareContract;
import com.dortanor.littlebearaccount.mvp.model.ShareModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ShareModule {
    @Binds
    abstract ShareContract.Model bindShareModel(ShareModel model);
}
