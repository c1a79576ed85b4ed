/*
 * Connects StoreActivity to its presenter. The builder gathers the activity's StoreContract.View
 * and the AppComponent, and build() creates a StoreComponentImpl. Its initialize() chains a cached
 * model provider into a cached presenter provider using the app-wide providers. inject() delivers
 * that presenter to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.StoreContract;
import com.dortanor.littlebearaccount.mvp.model.StoreModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.StorePresenter;
import com.dortanor.littlebearaccount.mvp.presenter.StorePresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for StoreComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStoreComponent {
  private DaggerStoreComponent() {
  }

  // Returns a new Builder. Components from different builders hold independent model and presenter
  // instances.
  public static StoreComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StoreComponent.Builder {
    private StoreContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StoreContract.View view) {
      // Null is refused immediately with a NullPointerException. A repeated call keeps only the
      // latest view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StoreComponent build() {
      // Throws IllegalStateException naming the absent type when a setter was skipped, so no
      // component is created with a missing input.
      Preconditions.checkBuilderRequirement(view, StoreContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StoreComponentImpl(appComponent, view);
    }
  }

  private static final class StoreComponentImpl implements StoreComponent {
    private Provider<StoreContract.Model> bindStoreModelProvider;

    private Provider<StoreContract.View> viewProvider;

    private Provider<StorePresenter> storePresenterProvider;

    private StoreComponentImpl(AppComponent appComponentParam, StoreContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final StoreContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw Provider cast maps the concrete model factory onto the contract-typed field.
      // DoubleCheck caches the model once the first get() has run.
      this.bindStoreModelProvider = DoubleCheck.provider((Provider) StoreModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // The order matters: the presenter factory receives bindStoreModelProvider and viewProvider
      // by value, so both must already be set.
      this.storePresenterProvider = DoubleCheck.provider(StorePresenter_Factory.create(bindStoreModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(StoreActivity activity) {
      injectStoreActivity(activity);
    }

    private StoreActivity injectStoreActivity(StoreActivity instance) {
      // The first get() creates the presenter, and later calls return the same object.
      // injectMPresenter assigns it to the activity's mPresenter member.
      BaseActivity_MembersInjector.injectMPresenter(instance, storePresenterProvider.get());
      return instance;
    }
  }
}
