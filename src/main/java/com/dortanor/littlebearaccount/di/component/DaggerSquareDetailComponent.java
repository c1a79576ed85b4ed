/*
 * Connects SquareDetailActivity with its presenter. The builder takes the activity's
 * SquareDetailContract.View and the AppComponent, and build() produces a
 * SquareDetailComponentImpl. In that implementation the model provider, the fixed view provider
 * and the providers read from AppComponent flow into the presenter factory. inject() then sets the
 * presenter on the activity; the builder setters must run before build(), and initialize() must
 * run before inject().
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.model.SquareDetailModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SquareDetailPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SquareDetailPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for SquareDetailComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSquareDetailComponent {
  private DaggerSquareDetailComponent() {
  }

  // Gives back a new, empty Builder. Nothing is validated until its setters or build() run.
  public static SquareDetailComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SquareDetailComponent.Builder {
    private SquareDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SquareDetailContract.View view) {
      // Rejects null immediately with a NullPointerException. Setting the view twice keeps only
      // the second value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SquareDetailComponent build() {
      // If either required input is still null here, this throws IllegalStateException naming
      // SquareDetailContract.View or AppComponent.
      Preconditions.checkBuilderRequirement(view, SquareDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SquareDetailComponentImpl(appComponent, view);
    }
  }

  private static final class SquareDetailComponentImpl implements SquareDetailComponent {
    private Provider<SquareDetailContract.Model> bindSquareDetailModelProvider;

    private Provider<SquareDetailContract.View> viewProvider;

    private Provider<SquareDetailPresenter> squareDetailPresenterProvider;

    private SquareDetailComponentImpl(AppComponent appComponentParam, SquareDetailContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SquareDetailContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      this.bindSquareDetailModelProvider = DoubleCheck.provider((Provider) SquareDetailModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the exact view instance passed to the builder, so each get() returns that same
      // object.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must run after the model and view providers are assigned, because their current values are
      // captured by the presenter factory.
      this.squareDetailPresenterProvider = DoubleCheck.provider(SquareDetailPresenter_Factory.create(bindSquareDetailModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(SquareDetailActivity activity) {
      injectSquareDetailActivity(activity);
    }

    private SquareDetailActivity injectSquareDetailActivity(SquareDetailActivity instance) {
      // The first get() creates and caches the presenter. injectMPresenter then assigns it to the
      // activity's mPresenter field.
      BaseActivity_MembersInjector.injectMPresenter(instance, squareDetailPresenterProvider.get());
      return instance;
    }
  }
}
