/*
 * Builds the VipComponent that gives a VipActivity its VipPresenter. A caller takes a Builder from
 * builder(), sets the activity's view and the AppComponent, and calls build(). build() creates a
 * component whose providers chain the model, the view and the app-level services into a single
 * presenter provider. inject(activity) pulls the presenter from that provider and writes it into
 * the activity's presenter field through the base activity's members injector.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.VipContract;
import com.dortanor.littlebearaccount.mvp.model.VipModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.VipPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.VipPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for VipComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVipComponent {
  // The class only holds builder() and is never instantiated.
  private DaggerVipComponent() {
  }

  public static VipComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements VipComponent.Builder {
    private VipContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(VipContract.View view) {
      // Null is refused immediately with a NullPointerException; a second call overwrites the
      // first value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VipComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was skipped. Every
      // build() makes a fresh component, so separate builds never share a presenter.
      Preconditions.checkBuilderRequirement(view, VipContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VipComponentImpl(appComponent, view);
    }
  }

  private static final class VipComponentImpl implements VipComponent {
    private Provider<VipContract.Model> bindVipModelProvider;

    private Provider<VipContract.View> viewProvider;

    private Provider<VipPresenter> vipPresenterProvider;

    private VipComponentImpl(AppComponent appComponentParam, VipContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final VipContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // This field has to be set before the presenter factory is created, because that factory
      // captures it. The raw cast lets the model factory's provider be stored under
      // VipContract.Model.
      this.bindVipModelProvider = DoubleCheck.provider((Provider) VipModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Wrapped in DoubleCheck, so the first get() creates the presenter and later calls on this
      // component return it again.
      this.vipPresenterProvider = DoubleCheck.provider(VipPresenter_Factory.create(bindVipModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(VipActivity activity) {
      injectVipActivity(activity);
    }

    private VipActivity injectVipActivity(VipActivity instance) {
      // Injecting the same component twice hands both activities one shared presenter instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, vipPresenterProvider.get());
      return instance;
    }
  }
}
