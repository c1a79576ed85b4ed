/*
 * Declares the activity-scoped Dagger component that injects a SquareHandActivity, using
 * SquareHandModule plus the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.SquareHandModule;
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareHandActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SquareHandModule.class, dependencies = AppComponent.class)
public interface SquareHandComponent {
    void inject(SquareHandActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        SquareHandComponent.Builder view(SquareHandContract.View view);

        SquareHandComponent.Builder appComponent(AppComponent appComponent);

        SquareHandComponent build();
    }
}
