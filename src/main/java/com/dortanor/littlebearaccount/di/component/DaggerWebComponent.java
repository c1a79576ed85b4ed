/*
 * Builds the WebComponent that gives a WebActivity its WebPresenter. A caller obtains a Builder
 * from builder(), provides the activity's view and the AppComponent, and then calls build().
 * build() creates a component that links the model, the view and the app-level providers into one
 * presenter provider. inject(activity) reads the presenter from that provider and places it in the
 * activity's presenter field through the base activity's members injector.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.WebContract;
import com.dortanor.littlebearaccount.mvp.model.WebModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.WebPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.WebPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for WebComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWebComponent {
  // The class only holds builder() and is never instantiated.
  private DaggerWebComponent() {
  }

  public static WebComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WebComponent.Builder {
    private WebContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WebContract.View view) {
      // Null fails fast with a NullPointerException; calling again replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WebComponent build() {
      // Throws IllegalStateException naming the absent type if view(...) or appComponent(...) was
      // not called. Each build() returns a separate component with its own presenter.
      Preconditions.checkBuilderRequirement(view, WebContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WebComponentImpl(appComponent, view);
    }
  }

  private static final class WebComponentImpl implements WebComponent {
    private Provider<WebContract.Model> bindWebModelProvider;

    private Provider<WebContract.View> viewProvider;

    private Provider<WebPresenter> webPresenterProvider;

    private WebComponentImpl(AppComponent appComponentParam, WebContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final WebContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // Must run before the presenter factory line, which captures this provider. The raw cast
      // stores the model factory's provider in a field typed by WebContract.Model.
      this.bindWebModelProvider = DoubleCheck.provider((Provider) WebModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // DoubleCheck caches the first presenter built, so every later get() on this component
      // returns the same object.
      this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create(bindWebModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(WebActivity activity) {
      injectWebActivity(activity);
    }

    private WebActivity injectWebActivity(WebActivity instance) {
      // Two activities injected by one component end up sharing one presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
      return instance;
    }
  }
}
