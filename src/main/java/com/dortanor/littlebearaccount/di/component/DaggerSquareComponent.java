/*
 * Wires SquareActivity to its presenter. The builder collects the activity's SquareContract.View
 * and the AppComponent, and build() creates a SquareComponentImpl that chains a cached model
 * provider into a cached presenter provider. Later inject() calls read the presenter from that
 * chain and place it on the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.model.SquareModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SquarePresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SquarePresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for SquareComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSquareComponent {
  private DaggerSquareComponent() {
  }

  // Each call returns a new Builder. Components built from separate builders share no model or
  // presenter.
  public static SquareComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SquareComponent.Builder {
    private SquareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SquareContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected with a NullPointerException right here. A repeated call overwrites the
      // previous AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SquareComponent build() {
      // Both inputs are mandatory: a skipped setter makes build() throw IllegalStateException
      // instead of creating a half-wired component.
      Preconditions.checkBuilderRequirement(view, SquareContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SquareComponentImpl(appComponent, view);
    }
  }

  private static final class SquareComponentImpl implements SquareComponent {
    private Provider<SquareContract.Model> bindSquareModelProvider;

    private Provider<SquareContract.View> viewProvider;

    private Provider<SquarePresenter> squarePresenterProvider;

    private SquareComponentImpl(AppComponent appComponentParam, SquareContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SquareContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The cast to raw Provider bridges the concrete model factory to
      // Provider<SquareContract.Model>. Wrapping it in DoubleCheck makes every get() after the
      // first return the same model.
      this.bindSquareModelProvider = DoubleCheck.provider((Provider) SquareModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // This depends on bindSquareModelProvider and viewProvider already being assigned, since
      // their current values are passed into the presenter factory.
      this.squarePresenterProvider = DoubleCheck.provider(SquarePresenter_Factory.create(bindSquareModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(SquareActivity activity) {
      injectSquareActivity(activity);
    }

    private SquareActivity injectSquareActivity(SquareActivity instance) {
      // Injecting two activities through one component gives both the presenter created by the
      // first get(), because the DoubleCheck provider caches it.
      BaseActivity_MembersInjector.injectMPresenter(instance, squarePresenterProvider.get());
      return instance;
    }
  }
}
