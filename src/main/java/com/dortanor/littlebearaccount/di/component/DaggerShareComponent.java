/*
 * Assembles what ShareActivity needs: the caller sets the activity's ShareContract.View and the
 * app-wide AppComponent on the builder, and build() turns them into a ShareComponentImpl. That
 * implementation's initialize() feeds the model provider into the presenter factory, drawing the
 * other providers from AppComponent. inject() then hands the resulting presenter to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.ShareContract;
import com.dortanor.littlebearaccount.mvp.model.ShareModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SharePresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SharePresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for ShareComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerShareComponent {
  private DaggerShareComponent() {
  }

  public static ShareComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ShareComponent.Builder {
    private ShareContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ShareContract.View view) {
      // A null view fails here at once with a NullPointerException, not later in build(). Calling
      // this again replaces the view stored earlier.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShareComponent build() {
      // Throws IllegalStateException naming the type if view() or appComponent() was never called.
      // The two setters may be called in either order.
      Preconditions.checkBuilderRequirement(view, ShareContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ShareComponentImpl(appComponent, view);
    }
  }

  private static final class ShareComponentImpl implements ShareComponent {
    private Provider<ShareContract.Model> bindShareModelProvider;

    private Provider<ShareContract.View> viewProvider;

    private Provider<SharePresenter> sharePresenterProvider;

    private ShareComponentImpl(AppComponent appComponentParam, ShareContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final ShareContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the factory for the concrete model serve as a Provider of the contract
      // type. DoubleCheck keeps the result of the first get() and returns it for every later call.
      this.bindShareModelProvider = DoubleCheck.provider((Provider) ShareModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // This has to come after the two assignments above. The presenter factory receives the
      // provider values as they are now and would be handed null if it ran first.
      this.sharePresenterProvider = DoubleCheck.provider(SharePresenter_Factory.create(bindShareModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(ShareActivity activity) {
      injectShareActivity(activity);
    }

    private ShareActivity injectShareActivity(ShareActivity instance) {
      // get() builds the presenter on first use and returns that same instance afterwards.
      // injectMPresenter stores it in the activity's mPresenter member.
      BaseActivity_MembersInjector.injectMPresenter(instance, sharePresenterProvider.get());
      return instance;
    }
  }
}
