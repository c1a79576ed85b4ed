/*
 * Declares the fragment-scoped Dagger component that injects a PhotoFragment, drawing on
 * PhotoModule and the bindings exposed by AppComponent.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dortanor.littlebearaccount.di.module.PhotoModule;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;
import com.dortanor.littlebearaccount.mvp.ui.fragment.PhotoFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = PhotoModule.class, dependencies = AppComponent.class)
public interface PhotoComponent {
    void inject(PhotoFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PhotoComponent.Builder view(PhotoContract.View view);

        PhotoComponent.Builder appComponent(AppComponent appComponent);

        PhotoComponent build();
    }
}
