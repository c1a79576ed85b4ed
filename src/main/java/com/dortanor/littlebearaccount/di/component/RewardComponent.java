/*
 * Declares the activity-scoped Dagger component that injects a RewardActivity, built from
 * RewardModule and the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.RewardModule;
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.ui.square.RewardActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RewardModule.class, dependencies = AppComponent.class)
public interface RewardComponent {
    void inject(RewardActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RewardComponent.Builder view(RewardContract.View view);

        RewardComponent.Builder appComponent(AppComponent appComponent);

        RewardComponent build();
    }
}
