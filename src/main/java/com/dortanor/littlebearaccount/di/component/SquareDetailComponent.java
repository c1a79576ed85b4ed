/*
 * Declares the activity-scoped Dagger component that injects a SquareDetailActivity, built from
 * SquareDetailModule and the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.SquareDetailModule;
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SquareDetailModule.class, dependencies = AppComponent.class)
public interface SquareDetailComponent {
    void inject(SquareDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SquareDetailComponent.Builder view(SquareDetailContract.View view);

        SquareDetailComponent.Builder appComponent(AppComponent appComponent);

        SquareDetailComponent build();
    }
}
