/*
 * Declares the activity-scoped Dagger component that injects a ShareActivity, combining
 * ShareModule with the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.ShareModule;
import com.dortanor.littlebearaccount.mvp.contract.ShareContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShareModule.class, dependencies = AppComponent.class)
public interface ShareComponent {
    void inject(ShareActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ShareComponent.Builder view(ShareContract.View view);

        /**
         * AppComponent is a component dependency: only its exposed bindings reach this graph, and
         * build() fails if it is absent.
         */
        ShareComponent.Builder appComponent(AppComponent appComponent);

        ShareComponent build();
    }
}
