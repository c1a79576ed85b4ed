/*
 * Builds VipActivity's Dagger graph from VipModule and AppComponent and injects the activity
 * through inject(). The builder binds the given view as VipContract.View and needs the
 * AppComponent as well; build() throws if either was never supplied.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.VipModule;
import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VipModule.class, dependencies = AppComponent.class)
public interface VipComponent {
    void inject(VipActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        VipComponent.Builder view(VipContract.View view);

        VipComponent.Builder appComponent(AppComponent appComponent);

        VipComponent build();
    }
}
