/*
 * Declares the activity-scoped Dagger component that injects a DialActivity, combining bindings
 * from DialModule with those exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.DialModule;
import com.dortanor.littlebearaccount.mvp.contract.DialContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DialModule.class, dependencies = AppComponent.class)
public interface DialComponent {
    void inject(DialActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        DialComponent.Builder view(DialContract.View view);

        DialComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was never supplied; each call
         * yields a fresh component.
         */
        DialComponent build();
    }
}
