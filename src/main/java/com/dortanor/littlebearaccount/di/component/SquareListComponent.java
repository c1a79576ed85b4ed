/*
 * Declares the activity-scoped Dagger component that injects a SquareListActivity, combining
 * SquareListModule with the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.SquareListModule;
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SquareListModule.class, dependencies = AppComponent.class)
public interface SquareListComponent {
    void inject(SquareListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SquareListComponent.Builder view(SquareListContract.View view);

        /**
         * Sets the parent component whose exposed bindings this graph can reach; skipping it makes
         * build() throw IllegalStateException naming AppComponent.
         */
        SquareListComponent.Builder appComponent(AppComponent appComponent);

        SquareListComponent build();
    }
}
