/*
 * Builds the object graph behind SquareListActivity. The builder stores the activity's
 * SquareListContract.View and the AppComponent, and build() checks both and creates a
 * SquareListComponentImpl. In that implementation, model and presenter providers are set up over
 * providers taken from AppComponent. inject() passes the presenter into the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.model.SquareListModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SquareListPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SquareListPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareListActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for SquareListComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSquareListComponent {
  private DaggerSquareListComponent() {
  }

  // A new Builder is returned each time. Components from separate builders keep separate model and
  // presenter instances.
  public static SquareListComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SquareListComponent.Builder {
    private SquareListContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SquareListContract.View view) {
      // Null is refused here with a NullPointerException, so build() never sees a null view that
      // was passed in explicitly.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SquareListComponent build() {
      // This raises IllegalStateException naming the missing type unless both view() and
      // appComponent() were called beforehand.
      Preconditions.checkBuilderRequirement(view, SquareListContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SquareListComponentImpl(appComponent, view);
    }
  }

  private static final class SquareListComponentImpl implements SquareListComponent {
    private Provider<SquareListContract.Model> bindSquareListModelProvider;

    private Provider<SquareListContract.View> viewProvider;

    private Provider<SquareListPresenter> squareListPresenterProvider;

    private SquareListComponentImpl(AppComponent appComponentParam, SquareListContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SquareListContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast adapts the concrete model factory to Provider<SquareListContract.Model>.
      // DoubleCheck caches the value produced by the first get().
      this.bindSquareListModelProvider = DoubleCheck.provider((Provider) SquareListModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // This relies on bindSquareListModelProvider and viewProvider being set above. The presenter
      // factory captures their current values, which would be null if the order were reversed.
      this.squareListPresenterProvider = DoubleCheck.provider(SquareListPresenter_Factory.create(bindSquareListModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(SquareListActivity activity) {
      injectSquareListActivity(activity);
    }

    private SquareListActivity injectSquareListActivity(SquareListActivity instance) {
      // The presenter is created on the first get() and reused afterwards. injectMPresenter
      // assigns it to the activity's mPresenter member.
      BaseActivity_MembersInjector.injectMPresenter(instance, squareListPresenterProvider.get());
      return instance;
    }
  }
}
