/*
 * Wires StoreDetailsActivity: Dagger combines StoreDetailsModule with AppComponent's exposed
 * objects and injects them through inject(). The builder takes the activity's view, which can then
 * be injected as StoreDetailsContract.View, and the AppComponent; build() fails if either one is
 * absent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.StoreDetailsModule;
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StoreDetailsModule.class, dependencies = AppComponent.class)
public interface StoreDetailsComponent {
    void inject(StoreDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StoreDetailsComponent.Builder view(StoreDetailsContract.View view);

        StoreDetailsComponent.Builder appComponent(AppComponent appComponent);

        StoreDetailsComponent build();
    }
}
