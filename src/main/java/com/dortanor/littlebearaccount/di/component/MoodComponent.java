/*
 * Declares the activity-scoped Dagger component that injects a MoodActivity, drawing on MoodModule
 * and on AppComponent's exposed bindings.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.MoodModule;
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.MoodActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MoodModule.class, dependencies = AppComponent.class)
public interface MoodComponent {
    void inject(MoodActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MoodComponent.Builder view(MoodContract.View view);

        MoodComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException when view or appComponent is missing; every call
         * creates a component with its own scoped instances.
         */
        MoodComponent build();
    }
}
