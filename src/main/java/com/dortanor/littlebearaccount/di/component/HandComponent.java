/*
 * Declares the activity-scoped Dagger component that injects a HandActivity from HandModule and
 * the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.HandModule;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandModule.class, dependencies = AppComponent.class)
public interface HandComponent {
    void inject(HandActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HandComponent.Builder view(HandContract.View view);

        /**
         * AppComponent is a component dependency, so only what it exposes is reachable here, and
         * build() fails if it is unset.
         */
        HandComponent.Builder appComponent(AppComponent appComponent);

        HandComponent build();
    }
}
