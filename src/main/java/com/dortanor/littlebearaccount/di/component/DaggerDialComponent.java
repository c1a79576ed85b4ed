/*
 * Supplies DialActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates DialComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.DialContract;
import com.dortanor.littlebearaccount.mvp.model.DialModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.DialPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.DialPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for DialComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDialComponent {
  private DaggerDialComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static DialComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DialComponent.Builder {
    private DialContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DialContract.View view) {
      // A null view fails at once with NullPointerException, and a second call replaces the first
      // value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DialComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, DialContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DialComponentImpl(appComponent, view);
    }
  }

  private static final class DialComponentImpl implements DialComponent {
    private Provider<DialContract.Model> bindDialModelProvider;

    private Provider<DialContract.View> viewProvider;

    private Provider<DialPresenter> dialPresenterProvider;

    private DialComponentImpl(AppComponent appComponentParam, DialContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final DialContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a DialContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindDialModelProvider = DoubleCheck.provider((Provider) DialModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindDialModelProvider
      // and viewProvider as they are at this point.
      this.dialPresenterProvider = DoubleCheck.provider(DialPresenter_Factory.create(bindDialModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(DialActivity activity) {
      injectDialActivity(activity);
    }

    private DialActivity injectDialActivity(DialActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, dialPresenterProvider.get());
      return instance;
    }
  }
}
