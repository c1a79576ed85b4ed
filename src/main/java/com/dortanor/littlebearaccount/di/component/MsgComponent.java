/*
 * Declares the activity-scoped Dagger component that injects a MsgActivity, using MsgModule
 * together with the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.MsgModule;
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.ui.square.MsgActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MsgModule.class, dependencies = AppComponent.class)
public interface MsgComponent {
    void inject(MsgActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MsgComponent.Builder view(MsgContract.View view);

        MsgComponent.Builder appComponent(AppComponent appComponent);

        MsgComponent build();
    }
}
