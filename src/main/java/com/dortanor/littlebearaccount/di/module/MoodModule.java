/*
 * Binds MoodContract.Model to MoodModel, which Dagger must be able to construct for this to
 * compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.model.MoodModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MoodModule {
    @Binds
    abstract MoodContract.Model bindMoodModel(MoodModel model);
}
