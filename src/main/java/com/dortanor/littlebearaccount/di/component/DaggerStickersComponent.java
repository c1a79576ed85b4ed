/*
 * Gives StickersActivity its presenter. The builder takes the activity's StickersContract.View and
 * the AppComponent, and build() validates them and creates a StickersComponentImpl. That
 * implementation wires a model provider and the view into the presenter factory alongside
 * providers from AppComponent. inject() then assigns the presenter to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.model.StickersModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.StickersPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.StickersPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickersActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for StickersComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStickersComponent {
  private DaggerStickersComponent() {
  }

  // A new Builder is returned on each call, so separately built components share no cached
  // objects.
  public static StickersComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StickersComponent.Builder {
    private StickersContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StickersContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected right away with NullPointerException. Calling this again
      // replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StickersComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was not
      // called. The calls may come in any order.
      Preconditions.checkBuilderRequirement(view, StickersContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StickersComponentImpl(appComponent, view);
    }
  }

  private static final class StickersComponentImpl implements StickersComponent {
    private Provider<StickersContract.Model> bindStickersModelProvider;

    private Provider<StickersContract.View> viewProvider;

    private Provider<StickersPresenter> stickersPresenterProvider;

    private StickersComponentImpl(AppComponent appComponentParam, StickersContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final StickersContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model factory stand in for
      // Provider<StickersContract.Model>. DoubleCheck makes the first get() result the one every
      // later get() returns.
      this.bindStickersModelProvider = DoubleCheck.provider((Provider) StickersModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // This needs the model and view providers assigned first, since the presenter factory
      // captures their values at this point.
      this.stickersPresenterProvider = DoubleCheck.provider(StickersPresenter_Factory.create(bindStickersModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(StickersActivity activity) {
      injectStickersActivity(activity);
    }

    private StickersActivity injectStickersActivity(StickersActivity instance) {
      // Every inject() on this component uses the presenter cached by the first get(), and
      // injectMPresenter puts it in the activity's mPresenter member.
      BaseActivity_MembersInjector.injectMPresenter(instance, stickersPresenterProvider.get());
      return instance;
    }
  }
}
