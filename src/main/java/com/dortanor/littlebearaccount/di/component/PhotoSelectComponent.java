/*
 * Declares the activity-scoped Dagger component that injects a PhotoSelectActivity from
 * PhotoSelectModule and the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.PhotoSelectModule;
import com.dortanor.littlebearaccount.mvp.contract.PhotoSelectContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoSelectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PhotoSelectModule.class, dependencies = AppComponent.class)
public interface PhotoSelectComponent {
    void inject(PhotoSelectActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PhotoSelectComponent.Builder view(PhotoSelectContract.View view);

        PhotoSelectComponent.Builder appComponent(AppComponent appComponent);

        PhotoSelectComponent build();
    }
}
