/*
 * Dagger returns StickerDetailsModel wherever StickerDetailsContract.Model is needed, so
 * StickerDetailsModel must itself be injectable by Dagger.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.StickerDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StickerDetailsModule {
    @Binds
    abstract StickerDetailsContract.Model bindStickerDetailsModel(StickerDetailsModel model);
}
