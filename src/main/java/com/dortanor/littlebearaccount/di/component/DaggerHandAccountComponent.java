/*
 * Supplies HandAccountActivity with its presenter: builder() collects the view and the
 * AppComponent, and build() checks both and creates HandAccountComponentImpl. Its initialize()
 * links the model and view providers into the presenter provider, and inject() hands the activity
 * that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.model.HandAccountModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.HandAccountPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.HandAccountPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandAccountActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for HandAccountComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHandAccountComponent {
  private DaggerHandAccountComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static HandAccountComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HandAccountComponent.Builder {
    private HandAccountContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HandAccountContract.View view) {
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
    public HandAccountComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, HandAccountContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HandAccountComponentImpl(appComponent, view);
    }
  }

  private static final class HandAccountComponentImpl implements HandAccountComponent {
    private Provider<HandAccountContract.Model> bindHandAccountModelProvider;

    private Provider<HandAccountContract.View> viewProvider;

    private Provider<HandAccountPresenter> handAccountPresenterProvider;

    private HandAccountComponentImpl(AppComponent appComponentParam, HandAccountContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final HandAccountContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a HandAccountContract.Model
      // provider, which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindHandAccountModelProvider = DoubleCheck.provider((Provider) HandAccountModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the builder's view as a provider so the presenter factory can take it like its other
      // inputs.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes
      // bindHandAccountModelProvider and viewProvider as they are at this point.
      this.handAccountPresenterProvider = DoubleCheck.provider(HandAccountPresenter_Factory.create(bindHandAccountModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(HandAccountActivity activity) {
      injectHandAccountActivity(activity);
    }

    private HandAccountActivity injectHandAccountActivity(HandAccountActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, handAccountPresenterProvider.get());
      return instance;
    }
  }
}
