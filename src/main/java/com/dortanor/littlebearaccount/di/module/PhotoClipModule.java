/*
 * Maps PhotoClipContract.Model to PhotoClipModel, so Dagger must be able to build PhotoClipModel
 * for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoClipModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhotoClipModule {
    @Binds
    abstract PhotoClipContract.Model bindPhotoClipModel(PhotoClipModel model);
}
