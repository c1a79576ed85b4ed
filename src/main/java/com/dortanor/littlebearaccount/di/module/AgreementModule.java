/*
 * Dagger hands out AgreementModel for each AgreementContract.Model request, and AgreementModel
 * must itself be injectable for this to compile.
 */
package com.dortanor.littlebearaccount.di.module;

import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;
import com.dortanor.littlebearaccount.mvp.model.AgreementModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AgreementModule {
    @Binds
    abstract AgreementContract.Model bindAgreementModel(AgreementModel model);
}
