/*
 * Declares the activity-scoped Dagger component that injects a PhotoPickerActivity, using
 * PhotoPickerModule alongside the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.PhotoPickerModule;
import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoPickerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PhotoPickerModule.class, dependencies = AppComponent.class)
public interface PhotoPickerComponent {
    void inject(PhotoPickerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PhotoPickerComponent.Builder view(PhotoPickerContract.View view);

        PhotoPickerComponent.Builder appComponent(AppComponent appComponent);

        PhotoPickerComponent build();
    }
}
