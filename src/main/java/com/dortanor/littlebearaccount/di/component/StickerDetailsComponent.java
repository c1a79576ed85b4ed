/*
 * Declares the activity-scoped Dagger component that injects a StickerDetailsActivity, drawing on
 * StickerDetailsModule and the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.StickerDetailsModule;
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickerDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StickerDetailsModule.class, dependencies = AppComponent.class)
public interface StickerDetailsComponent {
    void inject(StickerDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StickerDetailsComponent.Builder view(StickerDetailsContract.View view);

        StickerDetailsComponent.Builder appComponent(AppComponent appComponent);

        StickerDetailsComponent build();
    }
}
