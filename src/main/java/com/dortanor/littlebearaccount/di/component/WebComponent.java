/*
 * Builds WebActivity's Dagger graph from WebModule and AppComponent and injects it through
 * inject(). The builder binds the given view as WebContract.View and needs the AppComponent too;
 * build() throws if either was never supplied.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.WebModule;
import com.dortanor.littlebearaccount.mvp.contract.WebContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WebComponent.Builder view(WebContract.View view);

        WebComponent.Builder appComponent(AppComponent appComponent);

        WebComponent build();
    }
}
