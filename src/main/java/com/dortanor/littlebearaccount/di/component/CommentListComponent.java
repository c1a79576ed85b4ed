/*
 * Declares how CommentListActivity gets its presenter: one component per screen, built from
 * AppComponent and the view, and then handed the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dortanor.littlebearaccount.di.module.CommentListModule;
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.ui.square.CommentListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommentListModule.class, dependencies = AppComponent.class)
public interface CommentListComponent {
    void inject(CommentListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CommentListComponent.Builder view(CommentListContract.View view);

        CommentListComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Each call returns a new component, so a presenter is never shared between two builds.
         */
        CommentListComponent build();
    }
}
