/*
 * Declares the activity-scoped Dagger component that injects an EditActivity, drawing on
 * EditModule and on the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.EditModule;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EditModule.class, dependencies = AppComponent.class)
public interface EditComponent {
    void inject(EditActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        EditComponent.Builder view(EditContract.View view);

        EditComponent.Builder appComponent(AppComponent appComponent);

        EditComponent build();
    }
}
