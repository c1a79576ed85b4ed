/*
 * Creates and hands out the presenter of BlindAwardActivity. A Builder gathers the view and
 * AppComponent, and build() validates them and returns a BlindAwardComponentImpl. Its initialize()
 * sets up a cached model provider, a fixed view provider and a cached presenter provider, in that
 * order; inject() then sets the activity's mPresenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.model.BlindAwardModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.BlindAwardPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.BlindAwardPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.BlindAwardActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for BlindAwardComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBlindAwardComponent {
  private DaggerBlindAwardComponent() {
  }

  public static BlindAwardComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements BlindAwardComponent.Builder {
    private BlindAwardContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(BlindAwardContract.View view) {
      // NullPointerException on null, so the builder never stores a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BlindAwardComponent build() {
      // Fails with IllegalStateException when view(...) was not called; a builder must get both
      // setters before build().
      Preconditions.checkBuilderRequirement(view, BlindAwardContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BlindAwardComponentImpl(appComponent, view);
    }
  }

  private static final class BlindAwardComponentImpl implements BlindAwardComponent {
    /**
     * Passed to the presenter factory, typed by the contract rather than the concrete model.
     */
    private Provider<BlindAwardContract.Model> bindBlindAwardModelProvider;

    private Provider<BlindAwardContract.View> viewProvider;

    private Provider<BlindAwardPresenter> blindAwardPresenterProvider;

    private BlindAwardComponentImpl(AppComponent appComponentParam, BlindAwardContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final BlindAwardContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck makes the model a single instance per component. Its factory takes the
      // repository manager, Gson and Application, each fetched from AppComponent on demand.
      this.bindBlindAwardModelProvider = DoubleCheck.provider((Provider) BlindAwardModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Assigned last because it needs the model and view providers. The remaining four arguments
      // come straight from the app-wide providers.
      this.blindAwardPresenterProvider = DoubleCheck.provider(BlindAwardPresenter_Factory.create(bindBlindAwardModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(BlindAwardActivity activity) {
      injectBlindAwardActivity(activity);
    }

    private BlindAwardActivity injectBlindAwardActivity(BlindAwardActivity instance) {
      // get() creates the presenter once; a repeat inject passes the same object.
      BaseActivity_MembersInjector.injectMPresenter(instance, blindAwardPresenterProvider.get());
      return instance;
    }
  }
}
