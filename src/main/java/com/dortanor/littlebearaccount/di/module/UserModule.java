/*
 * Binds UserContract.Model to UserModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.UserContract;
import com.dortanor.littlebearaccount.mvp.model.UserModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserModule {
    @Binds
    abstract UserContract.Model bindUserModel(UserModel model);
}
