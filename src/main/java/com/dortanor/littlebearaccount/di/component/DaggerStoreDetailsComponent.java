/*
 * Builds the dependencies for StoreDetailsActivity. The caller sets the activity's
 * StoreDetailsContract.View and the AppComponent on the builder, and build() produces a
 * StoreDetailsComponentImpl. In that implementation the model provider and the view provider, plus
 * providers read from AppComponent, feed a cached presenter provider. inject() hands the presenter
 * to the activity; build() requires both setters first, and inject() depends on initialize()
 * having run in the constructor.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.StoreDetailsModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.StoreDetailsPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.StoreDetailsPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for StoreDetailsComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStoreDetailsComponent {
  private DaggerStoreDetailsComponent() {
  }

  // Each call gives a fresh Builder with nothing set yet.
  public static StoreDetailsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StoreDetailsComponent.Builder {
    private StoreDetailsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StoreDetailsContract.View view) {
      // A null view throws NullPointerException here rather than later in build(). Setting it
      // twice keeps the second value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StoreDetailsComponent build() {
      // Raises IllegalStateException naming the type of any input still unset. The setters may be
      // called in either order.
      Preconditions.checkBuilderRequirement(view, StoreDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StoreDetailsComponentImpl(appComponent, view);
    }
  }

  private static final class StoreDetailsComponentImpl implements StoreDetailsComponent {
    private Provider<StoreDetailsContract.Model> bindStoreDetailsModelProvider;

    private Provider<StoreDetailsContract.View> viewProvider;

    private Provider<StoreDetailsPresenter> storeDetailsPresenterProvider;

    private StoreDetailsComponentImpl(AppComponent appComponentParam, StoreDetailsContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final StoreDetailsContract.View viewParam) {
      // Both factories below draw their AppComponent-backed providers from this single holder.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      this.bindStoreDetailsModelProvider = DoubleCheck.provider((Provider) StoreDetailsModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the exact view passed to the builder, so get() always returns that instance.
      this.viewProvider = InstanceFactory.create(viewParam);
      // This must run after the model and view providers are assigned, since the presenter factory
      // captures their current values.
      this.storeDetailsPresenterProvider = DoubleCheck.provider(StoreDetailsPresenter_Factory.create(bindStoreDetailsModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(StoreDetailsActivity activity) {
      injectStoreDetailsActivity(activity);
    }

    private StoreDetailsActivity injectStoreDetailsActivity(StoreDetailsActivity instance) {
      // The presenter is built on the first get() and reused afterwards. injectMPresenter stores
      // it in the activity's mPresenter field.
      BaseActivity_MembersInjector.injectMPresenter(instance, storeDetailsPresenterProvider.get());
      return instance;
    }
  }
}
