/*
 * Declares the activity-scoped Dagger component that injects a RankActivity, combining RankModule
 * with the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.RankModule;
import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.ui.square.RankActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = RankModule.class, dependencies = AppComponent.class)
public interface RankComponent {
    void inject(RankActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        RankComponent.Builder view(RankContract.View view);

        /**
         * Supplies the parent component whose exposed bindings are visible here; leaving it unset
         * makes build() throw IllegalStateException.
         */
        RankComponent.Builder appComponent(AppComponent appComponent);

        RankComponent build();
    }
}
