/*
 * Declares the activity-scoped Dagger component that injects a SquareActivity, drawing on
 * SquareModule and the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.SquareModule;
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SquareModule.class, dependencies = AppComponent.class)
public interface SquareComponent {
    void inject(SquareActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SquareComponent.Builder view(SquareContract.View view);

        SquareComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was never provided; each call
         * builds an independent component with its own scoped objects.
         */
        SquareComponent build();
    }
}
