/*
 * Declares the activity-scoped Dagger component that injects a PendantActivity, combining
 * PendantModule with the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.PendantModule;
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.PendantActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PendantModule.class, dependencies = AppComponent.class)
public interface PendantComponent {
    void inject(PendantActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PendantComponent.Builder view(PendantContract.View view);

        /**
         * AppComponent serves as a component dependency: this graph sees only its exposed
         * bindings, and build() rejects a missing value.
         */
        PendantComponent.Builder appComponent(AppComponent appComponent);

        PendantComponent build();
    }
}
