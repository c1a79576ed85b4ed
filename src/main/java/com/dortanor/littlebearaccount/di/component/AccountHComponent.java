/*
 * Describes the injector for AccountHActivity. It reads shared bindings from AppComponent and
 * takes the screen's view as a bound instance.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.AccountHModule;
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AccountHModule.class, dependencies = AppComponent.class)
public interface AccountHComponent {
    void inject(AccountHActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is what the presenter receives as its view. build() fails if this
         * was never called.
         */
        @BindsInstance
        AccountHComponent.Builder view(AccountHContract.View view);

        AccountHComponent.Builder appComponent(AppComponent appComponent);

        AccountHComponent build();
    }
}
