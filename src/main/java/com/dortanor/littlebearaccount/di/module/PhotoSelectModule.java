/*
 * Maps PhotoSelectContract.Model to PhotoSelectModel, so Dagger must be able to build
 * PhotoSelectModel for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.PhotoSelectContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoSelectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhotoSelectModule {
    @Binds
    abstract PhotoSelectContract.Model bindPhotoSelectModel(PhotoSelectModel model);
}
