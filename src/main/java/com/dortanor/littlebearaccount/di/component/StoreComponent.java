/*
 * Creates the per-activity Dagger graph for StoreActivity from StoreModule and the objects
 * AppComponent exposes, then injects the activity through inject(). Both builder setters must be
 * called before build(), because Dagger's generated builder rejects a missing one.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.StoreModule;
import com.dortanor.littlebearaccount.mvp.contract.StoreContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreModule.class, dependencies = AppComponent.class)
public interface StoreComponent {
    void inject(StoreActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StoreComponent.Builder view(StoreContract.View view);

        StoreComponent.Builder appComponent(AppComponent appComponent);

        StoreComponent build();
    }
}
