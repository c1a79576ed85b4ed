/*
 * Declares the fragment-scoped Dagger component that injects a HomeFragment, built from HomeModule
 * and the bindings AppComponent exposes.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dortanor.littlebearaccount.di.module.HomeModule;
import com.dortanor.littlebearaccount.mvp.contract.HomeContract;
import com.dortanor.littlebearaccount.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
