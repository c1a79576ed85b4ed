/*
 * Maps PhotoPickerContract.Model to PhotoPickerModel, so Dagger must be able to build
 * PhotoPickerModel for the binding to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoPickerModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PhotoPickerModule {
    @Binds
    abstract PhotoPickerContract.Model bindPhotoPickerModel(PhotoPickerModel model);
}
