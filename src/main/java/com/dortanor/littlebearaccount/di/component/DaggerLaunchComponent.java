/*
 * Supplies LaunchActivity with its presenter: builder() collects the view and the AppComponent,
 * and build() checks both and creates LaunchComponentImpl. Its initialize() links the model and
 * view providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.LaunchContract;
import com.dortanor.littlebearaccount.mvp.model.LaunchModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.LaunchPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.LaunchPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for LaunchComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLaunchComponent {
  private DaggerLaunchComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static LaunchComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements LaunchComponent.Builder {
    private LaunchContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(LaunchContract.View view) {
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
    public LaunchComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was never
      // called.
      Preconditions.checkBuilderRequirement(view, LaunchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new LaunchComponentImpl(appComponent, view);
    }
  }

  private static final class LaunchComponentImpl implements LaunchComponent {
    private Provider<LaunchContract.Model> bindLaunchModelProvider;

    private Provider<LaunchContract.View> viewProvider;

    private Provider<LaunchPresenter> launchPresenterProvider;

    private LaunchComponentImpl(AppComponent appComponentParam, LaunchContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final LaunchContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a LaunchContract.Model
      // provider, which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindLaunchModelProvider = DoubleCheck.provider((Provider) LaunchModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindLaunchModelProvider
      // and viewProvider as they are at this point.
      this.launchPresenterProvider = DoubleCheck.provider(LaunchPresenter_Factory.create(bindLaunchModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, launchPresenterProvider.get());
      return instance;
    }
  }
}
