/*
 * Builds the Dagger graph for StickersActivity by combining StickersModule's bindings with what
 * AppComponent exposes, then fills the activity's injected fields through inject(). The generated
 * builder needs both view() and appComponent() before build(), and activity-scoped objects live as
 * long as this component.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.StickersModule;
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickersActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StickersModule.class, dependencies = AppComponent.class)
public interface StickersComponent {
    void inject(StickersActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StickersComponent.Builder view(StickersContract.View view);

        StickersComponent.Builder appComponent(AppComponent appComponent);

        StickersComponent build();
    }
}
