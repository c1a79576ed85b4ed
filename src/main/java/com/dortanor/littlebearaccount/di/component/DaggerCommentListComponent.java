/*
 * Builds the object graph behind CommentListActivity. Its builder takes the view and the
 * AppComponent, and build() refuses to go on without either. The resulting component caches one
 * model and one presenter, the presenter built from the model plus the view and four app-wide
 * objects; inject() stores the presenter in the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.model.CommentListModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.CommentListPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.CommentListPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.CommentListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for CommentListComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCommentListComponent {
  private DaggerCommentListComponent() {
  }

  // Returns a new builder; set view and appComponent before build().
  public static CommentListComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements CommentListComponent.Builder {
    private CommentListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(CommentListContract.View view) {
      // A null view throws NullPointerException straight away.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CommentListComponent build() {
      // The IllegalStateException names the type of a setter that was never called; appComponent
      // is checked on the next line.
      Preconditions.checkBuilderRequirement(view, CommentListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new CommentListComponentImpl(appComponent, view);
    }
  }

  // One instance per build(); its scoped model and presenter belong to this instance only.
  private static final class CommentListComponentImpl implements CommentListComponent {
    private Provider<CommentListContract.Model> bindCommentListModelProvider;

    private Provider<CommentListContract.View> viewProvider;

    private Provider<CommentListPresenter> commentListPresenterProvider;

    private CommentListComponentImpl(AppComponent appComponentParam, CommentListContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final CommentListContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // Unchecked cast: the concrete model's factory serves as a provider of
      // CommentListContract.Model. The DoubleCheck wrapper runs the factory once and keeps its
      // result.
      this.bindCommentListModelProvider = DoubleCheck.provider((Provider) CommentListModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Returns the builder's view on every get().
      this.viewProvider = InstanceFactory.create(viewParam);
      // Reads the two providers just set, so it must stay after them. The presenter, too, is made
      // once per component.
      this.commentListPresenterProvider = DoubleCheck.provider(CommentListPresenter_Factory.create(bindCommentListModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(CommentListActivity activity) {
      injectCommentListActivity(activity);
    }

    private CommentListActivity injectCommentListActivity(CommentListActivity instance) {
      // The first inject creates the presenter; later ones on this component receive the same
      // object.
      BaseActivity_MembersInjector.injectMPresenter(instance, commentListPresenterProvider.get());
      return instance;
    }
  }
}
