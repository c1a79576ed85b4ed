/*
 * Declares the activity-scoped Dagger component that injects a ReportActivity, drawing on
 * ReportModule and on AppComponent's exposed bindings.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.ReportModule;
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.ui.square.ReportActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReportModule.class, dependencies = AppComponent.class)
public interface ReportComponent {
    void inject(ReportActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ReportComponent.Builder view(ReportContract.View view);

        ReportComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when view or appComponent is missing; each call produces a
         * new component and new scoped instances.
         */
        ReportComponent build();
    }
}
