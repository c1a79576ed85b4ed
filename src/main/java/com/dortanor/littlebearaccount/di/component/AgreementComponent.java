/*
 * Declares the agreement screen's injector, fed by AppComponent and the screen's view. Its scoped
 * bindings live exactly as long as one component instance.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.AgreementModule;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AgreementModule.class, dependencies = AppComponent.class)
public interface AgreementComponent {
    void inject(AgreementActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AgreementComponent.Builder view(AgreementContract.View view);

        /**
         * Required: build() rejects a builder on which this was never called. All the shared
         * bindings come from this object.
         */
        AgreementComponent.Builder appComponent(AppComponent appComponent);

        AgreementComponent build();
    }
}
