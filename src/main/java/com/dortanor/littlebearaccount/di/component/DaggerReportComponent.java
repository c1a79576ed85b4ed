/*
 * Provides a ReportActivity with its presenter. The Builder records the view and the AppComponent,
 * and build() checks that both exist and instantiates the component. Its initialize sets up
 * providers for model, view and presenter. inject(ReportActivity) then obtains the presenter and
 * assigns it to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.ReportContract;
import com.dortanor.littlebearaccount.mvp.model.ReportModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.ReportPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.ReportPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.ReportActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for ReportComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerReportComponent {
  // No instances; builder() is the only way in.
  private DaggerReportComponent() {
  }

  public static ReportComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ReportComponent.Builder {
    private ReportContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ReportContract.View view) {
      // Null throws NullPointerException at this call; a second call keeps only the newer view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ReportComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was skipped; the view
      // check runs first.
      Preconditions.checkBuilderRequirement(view, ReportContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A fresh component per call, with its own model and presenter; the builder can be reused
      // with the same values.
      return new ReportComponentImpl(appComponent, view);
    }
  }

  private static final class ReportComponentImpl implements ReportComponent {
    private Provider<ReportContract.Model> bindReportModelProvider;

    private Provider<ReportContract.View> viewProvider;

    private Provider<ReportPresenter> reportPresenterProvider;

    private ReportComponentImpl(AppComponent appComponentParam, ReportContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final ReportContract.View viewParam) {
      // One per component; the application provider from it goes to both the model and the
      // presenter factory.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck holds one model per component; the raw cast stores the factory as
      // ReportContract.Model.
      this.bindReportModelProvider = DoubleCheck.provider((Provider) ReportModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must stay after the model and view lines, whose providers it takes; the presenter is only
      // built on the first get().
      this.reportPresenterProvider = DoubleCheck.provider(ReportPresenter_Factory.create(bindReportModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(ReportActivity activity) {
      injectReportActivity(activity);
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
      // Repeated injections from this component share the presenter made on the first one.
      BaseActivity_MembersInjector.injectMPresenter(instance, reportPresenterProvider.get());
      return instance;
    }
  }
}
