/*
 * Supplies HomeFragment with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates HomeComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the fragment that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.HomeContract;
import com.dortanor.littlebearaccount.mvp.model.HomeModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.HomePresenter;
import com.dortanor.littlebearaccount.mvp.presenter.HomePresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.fragment.HomeFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for HomeComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHomeComponent {
  private DaggerHomeComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HomeComponent.Builder {
    private HomeContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View view) {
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
    public HomeComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, HomeContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeComponentImpl(appComponent, view);
    }
  }

  private static final class HomeComponentImpl implements HomeComponent {
    private Provider<HomeContract.Model> bindHomeModelProvider;

    private Provider<HomeContract.View> viewProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private HomeComponentImpl(AppComponent appComponentParam, HomeContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final HomeContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a HomeContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindHomeModelProvider = DoubleCheck.provider((Provider) HomeModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindHomeModelProvider
      // and viewProvider as they are at this point.
      this.homePresenterProvider = DoubleCheck.provider(HomePresenter_Factory.create(bindHomeModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Uses the fragment-side members injector, not the activity one; DoubleCheck builds the
      // presenter on the first get(), so repeated inject calls assign the same instance.
      BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
      return instance;
    }
  }
}
