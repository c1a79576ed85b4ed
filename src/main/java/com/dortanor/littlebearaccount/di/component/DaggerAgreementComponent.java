/*
 * Supplies AgreementActivity with its presenter. The builder holds the two inputs until build(),
 * which checks them and creates AgreementComponentImpl. initialize() then chains providers from
 * the app-wide objects to the model, and from the model and view to the presenter; inject() reads
 * the presenter out.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.AgreementContract;
import com.dortanor.littlebearaccount.mvp.model.AgreementModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.AgreementPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.AgreementPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for AgreementComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAgreementComponent {
  // Not instantiable; use builder().
  private DaggerAgreementComponent() {
  }

  public static AgreementComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AgreementComponent.Builder {
    private AgreementContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AgreementContract.View view) {
      // Null is refused at once with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AgreementComponent build() {
      // Throws IllegalStateException if view(...) was skipped; the next line does the same for
      // appComponent.
      Preconditions.checkBuilderRequirement(view, AgreementContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AgreementComponentImpl(appComponent, view);
    }
  }

  private static final class AgreementComponentImpl implements AgreementComponent {
    private Provider<AgreementContract.Model> bindAgreementModelProvider;

    private Provider<AgreementContract.View> viewProvider;

    private Provider<AgreementPresenter> agreementPresenterProvider;

    /**
     * All wiring happens in initialize(). The presenter is not created until inject() first asks
     * for it.
     */
    private AgreementComponentImpl(AppComponent appComponentParam, AgreementContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final AgreementContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The cast widens the concrete model's factory to the contract type. Because of DoubleCheck,
      // this component builds the model once, however often it is requested.
      this.bindAgreementModelProvider = DoubleCheck.provider((Provider) AgreementModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Order matters: this line reads bindAgreementModelProvider and viewProvider, so both must
      // already be assigned or the factory would be handed null.
      this.agreementPresenterProvider = DoubleCheck.provider(AgreementPresenter_Factory.create(bindAgreementModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(AgreementActivity activity) {
      injectAgreementActivity(activity);
    }

    private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
      // The presenter is built on the first call and shared by any later inject on this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, agreementPresenterProvider.get());
      return instance;
    }
  }
}
