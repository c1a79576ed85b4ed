/*
 * Supplies MainActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates MainComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.MainContract;
import com.dortanor.littlebearaccount.mvp.model.MainModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.MainPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.MainPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for MainComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MainComponent.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MainContract.View view) {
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
    public MainComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainComponentImpl(appComponent, view);
    }
  }

  private static final class MainComponentImpl implements MainComponent {
    private Provider<MainContract.Model> bindMainModelProvider;

    private Provider<MainContract.View> viewProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MainComponentImpl(AppComponent appComponentParam, MainContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final MainContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a MainContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindMainModelProvider = DoubleCheck.provider((Provider) MainModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindMainModelProvider
      // and viewProvider as they are at this point.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(bindMainModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
      return instance;
    }
  }
}
