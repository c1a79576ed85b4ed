/*
 * Supplies HandActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates HandComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.model.HandModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.HandPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.HandPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for HandComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHandComponent {
  private DaggerHandComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static HandComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HandComponent.Builder {
    private HandContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(HandContract.View view) {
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
    public HandComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, HandContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HandComponentImpl(appComponent, view);
    }
  }

  private static final class HandComponentImpl implements HandComponent {
    private Provider<HandContract.Model> bindHandModelProvider;

    private Provider<HandContract.View> viewProvider;

    private Provider<HandPresenter> handPresenterProvider;

    private HandComponentImpl(AppComponent appComponentParam, HandContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final HandContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a HandContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindHandModelProvider = DoubleCheck.provider((Provider) HandModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindHandModelProvider
      // and viewProvider as they are at this point.
      this.handPresenterProvider = DoubleCheck.provider(HandPresenter_Factory.create(bindHandModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(HandActivity activity) {
      injectHandActivity(activity);
    }

    private HandActivity injectHandActivity(HandActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, handPresenterProvider.get());
      return instance;
    }
  }
}
