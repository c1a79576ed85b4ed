/*
 * Binds VipContract.Model to VipModel, which Dagger must be able to construct for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.model.VipModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VipModule {
    @Binds
    abstract VipContract.Model bindVipModel(VipModel model);
}
