/*
 * Dagger supplies ReportModel for ReportContract.Model, and ReportModel must itself be injectable
 * for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.model.ReportModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReportModule {
    @Binds
    abstract ReportContract.Model bindReportModel(ReportModel model);
}
