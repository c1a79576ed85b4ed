/*
 * Declares the activity-scoped Dagger component that injects a PhotoClipActivity, built from
 * PhotoClipModule plus the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.PhotoClipModule;
import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoClipActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PhotoClipModule.class, dependencies = AppComponent.class)
public interface PhotoClipComponent {
    void inject(PhotoClipActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PhotoClipComponent.Builder view(PhotoClipContract.View view);

        PhotoClipComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if either view or appComponent was not set; repeated calls
         * give separate components with separate scoped objects.
         */
        PhotoClipComponent build();
    }
}
