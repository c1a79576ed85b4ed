/*
 * Declares the activity-scoped Dagger component that injects a HandAccountActivity, using
 * HandAccountModule plus whatever AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.HandAccountModule;
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandAccountActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HandAccountModule.class, dependencies = AppComponent.class)
public interface HandAccountComponent {
    void inject(HandAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HandAccountComponent.Builder view(HandAccountContract.View view);

        HandAccountComponent.Builder appComponent(AppComponent appComponent);

        HandAccountComponent build();
    }
}
