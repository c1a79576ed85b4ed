/*
 * Provides SquareHandActivity with its presenter. The builder records the activity's
 * SquareHandContract.View and the AppComponent, and build() constructs a SquareHandComponentImpl.
 * That implementation's initialize() builds a cached model provider and a cached presenter
 * provider on top of the app-wide providers. inject() reads the presenter from this chain and
 * assigns it to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.model.SquareHandModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SquareHandPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SquareHandPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareHandActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for SquareHandComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSquareHandComponent {
  private DaggerSquareHandComponent() {
  }

  public static SquareHandComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SquareHandComponent.Builder {
    private SquareHandContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SquareHandContract.View view) {
      // A null argument throws NullPointerException on the spot. A later call simply replaces the
      // stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SquareHandComponent build() {
      // Throws IllegalStateException when a setter was skipped. Which setter is called first makes
      // no difference.
      Preconditions.checkBuilderRequirement(view, SquareHandContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SquareHandComponentImpl(appComponent, view);
    }
  }

  private static final class SquareHandComponentImpl implements SquareHandComponent {
    private Provider<SquareHandContract.Model> bindSquareHandModelProvider;

    private Provider<SquareHandContract.View> viewProvider;

    private Provider<SquareHandPresenter> squareHandPresenterProvider;

    private SquareHandComponentImpl(AppComponent appComponentParam, SquareHandContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SquareHandContract.View viewParam) {
      // The model factory and the presenter factory below both take their app-level providers from
      // this one holder built from the AppComponent.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw Provider cast lets the concrete model factory satisfy the contract-typed field.
      // DoubleCheck turns it into a provider that creates the model on the first get() and reuses
      // it afterwards.
      this.bindSquareHandModelProvider = DoubleCheck.provider((Provider) SquareHandModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // The order here matters: the presenter factory is handed the model and view providers by
      // value, so they must be assigned before this line.
      this.squareHandPresenterProvider = DoubleCheck.provider(SquareHandPresenter_Factory.create(bindSquareHandModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(SquareHandActivity activity) {
      injectSquareHandActivity(activity);
    }

    private SquareHandActivity injectSquareHandActivity(SquareHandActivity instance) {
      // Repeated inject() calls on one component hand out the same presenter instance, since the
      // DoubleCheck provider returns its cached value after the first get().
      BaseActivity_MembersInjector.injectMPresenter(instance, squareHandPresenterProvider.get());
      return instance;
    }
  }
}
