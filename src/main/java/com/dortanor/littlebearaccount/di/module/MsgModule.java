/*
 * Binds MsgContract.Model to MsgModel, which Dagger must be able to construct for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.model.MsgModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MsgModule {
    @Binds
    abstract MsgContract.Model bindMsgModel(MsgModel model);
}
