/*
 * Injects TemplateActivity with TemplateModule's bindings and the objects AppComponent exposes.
 * The view passed to the builder becomes injectable as TemplateContract.View. view() and
 * appComponent() must both be set before build(), and activity-scoped objects last as long as this
 * component.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.TemplateModule;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TemplateModule.class, dependencies = AppComponent.class)
public interface TemplateComponent {
    void inject(TemplateActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        TemplateComponent.Builder view(TemplateContract.View view);

        TemplateComponent.Builder appComponent(AppComponent appComponent);

        TemplateComponent build();
    }
}
