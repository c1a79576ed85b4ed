/*
 * Declares the activity-scoped Dagger component that injects a LaunchActivity, combining
 * LaunchModule with the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.LaunchModule;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LaunchModule.class, dependencies = AppComponent.class)
public interface LaunchComponent {
    void inject(LaunchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LaunchComponent.Builder view(LaunchContract.View view);

        /**
         * Sets the parent component whose exposed bindings this graph may use; build() throws
         * IllegalStateException if this call is skipped.
         */
        LaunchComponent.Builder appComponent(AppComponent appComponent);

        LaunchComponent build();
    }
}
