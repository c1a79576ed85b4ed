/*
 * Callers set the view and the AppComponent on the builder, call build(), then pass the
 * BlindAwardActivity to inject.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.BlindAwardModule;
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.BlindAwardActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Makes each scoped binding a single instance per built component, so a new component means a new
 * presenter and model.
 */
@ActivityScope
@Component(modules = BlindAwardModule.class, dependencies = AppComponent.class)
public interface BlindAwardComponent {
    void inject(BlindAwardActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        BlindAwardComponent.Builder view(BlindAwardContract.View view);

        BlindAwardComponent.Builder appComponent(AppComponent appComponent);

        BlindAwardComponent build();
    }
}
