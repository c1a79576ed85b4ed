/*
 * Supplies a PendantActivity with its presenter. A Builder collects the view and the AppComponent,
 * and build() checks both and constructs the component. The component's constructor creates the
 * model, view and presenter providers once. inject(PendantActivity) then reads the presenter
 * provider and stores the result in the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.model.PendantModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.PendantPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.PendantPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.PendantActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for PendantComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPendantComponent {
  private DaggerPendantComponent() {
  }

  public static PendantComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PendantComponent.Builder {
    private PendantContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PendantContract.View view) {
      // A null view fails here with NullPointerException; calling the setter again replaces the
      // earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PendantComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was never called; the
      // view is checked first.
      Preconditions.checkBuilderRequirement(view, PendantContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() makes a separate component with its own model and presenter; the builder
      // keeps its values, so it can build again.
      return new PendantComponentImpl(appComponent, view);
    }
  }

  private static final class PendantComponentImpl implements PendantComponent {
    private Provider<PendantContract.Model> bindPendantModelProvider;

    private Provider<PendantContract.View> viewProvider;

    private Provider<PendantPresenter> pendantPresenterProvider;

    private PendantComponentImpl(AppComponent appComponentParam, PendantContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PendantContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck gives one model per component; the raw cast stores the factory under the
      // contract's Model type, hence the suppressed warnings.
      this.bindPendantModelProvider = DoubleCheck.provider((Provider) PendantModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Placed after the model and view providers because both are passed in here; nothing is
      // created until the first get().
      this.pendantPresenterProvider = DoubleCheck.provider(PendantPresenter_Factory.create(bindPendantModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(PendantActivity activity) {
      injectPendantActivity(activity);
    }

    private PendantActivity injectPendantActivity(PendantActivity instance) {
      // The first inject creates the presenter; later calls on the same component receive that
      // same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, pendantPresenterProvider.get());
      return instance;
    }
  }
}
