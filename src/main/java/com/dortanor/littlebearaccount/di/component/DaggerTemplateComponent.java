/*
 * Wires TemplateActivity to its presenter. The builder collects the activity's
 * TemplateContract.View and the AppComponent, and build() validates them and creates a
 * TemplateComponentImpl. That implementation sets up a cached model provider feeding a cached
 * presenter provider, using providers taken from AppComponent. inject() passes the presenter to
 * the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.model.TemplateModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.TemplatePresenter;
import com.dortanor.littlebearaccount.mvp.presenter.TemplatePresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for TemplateComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTemplateComponent {
  private DaggerTemplateComponent() {
  }

  // A new Builder per call, so components built separately do not share cached instances.
  public static TemplateComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements TemplateComponent.Builder {
    private TemplateContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(TemplateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails immediately with NullPointerException. Calling this again
      // overwrites the earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TemplateComponent build() {
      // Throws IllegalStateException naming the missing type unless both view() and appComponent()
      // were called beforehand.
      Preconditions.checkBuilderRequirement(view, TemplateContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TemplateComponentImpl(appComponent, view);
    }
  }

  private static final class TemplateComponentImpl implements TemplateComponent {
    private Provider<TemplateContract.Model> bindTemplateModelProvider;

    private Provider<TemplateContract.View> viewProvider;

    private Provider<TemplatePresenter> templatePresenterProvider;

    private TemplateComponentImpl(AppComponent appComponentParam, TemplateContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final TemplateContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model factory serve as Provider<TemplateContract.Model>.
      // DoubleCheck returns the instance from the first get() on every later call.
      this.bindTemplateModelProvider = DoubleCheck.provider((Provider) TemplateModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // This depends on the two assignments above, because the presenter factory is handed the
      // providers' values as they stand at this line.
      this.templatePresenterProvider = DoubleCheck.provider(TemplatePresenter_Factory.create(bindTemplateModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(TemplateActivity activity) {
      injectTemplateActivity(activity);
    }

    private TemplateActivity injectTemplateActivity(TemplateActivity instance) {
      // Repeated inject() calls on one component receive the same cached presenter, which
      // injectMPresenter assigns to the activity's mPresenter member.
      BaseActivity_MembersInjector.injectMPresenter(instance, templatePresenterProvider.get());
      return instance;
    }
  }
}
