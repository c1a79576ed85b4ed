/*
 * Dagger supplies PhotoModel for PhotoContract.Model, and PhotoModel must itself be injectable for
 * this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhotoModule {
    @Binds
    abstract PhotoContract.Model bindPhotoModel(PhotoModel model);
}
