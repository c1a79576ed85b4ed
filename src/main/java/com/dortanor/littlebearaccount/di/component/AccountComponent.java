/*
 * Declares the injector for the account screen. It takes its bindings from the app-wide component
 * plus the screen's view, and the bindings it scopes last as long as one component instance.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.AccountModule;
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.AccountActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountModule.class, dependencies = AppComponent.class)
public interface AccountComponent {
    /**
     * Fills the activity's presenter field. The presenter is scoped, so repeated calls on one
     * component hand over the same object.
     */
    void inject(AccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AccountComponent.Builder view(AccountContract.View view);

        AccountComponent.Builder appComponent(AppComponent appComponent);

        AccountComponent build();
    }
}
