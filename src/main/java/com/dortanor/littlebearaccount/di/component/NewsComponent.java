/*
 * Declares the activity-scoped Dagger component that injects a NewsActivity from NewsModule and
 * the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.NewsModule;
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.NewsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewsModule.class, dependencies = AppComponent.class)
public interface NewsComponent {
    void inject(NewsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        NewsComponent.Builder view(NewsContract.View view);

        NewsComponent.Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }
}
