/*
 * Wires AccountHActivity to its presenter. builder() collects the view and the AppComponent,
 * build() verifies both were given, and the returned component keeps one model and one presenter,
 * which inject() passes to the activity. App-wide objects are looked up through
 * AppComponentProviders.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.model.AccountHModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.AccountHPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.AccountHPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for AccountHComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountHComponent {
  private DaggerAccountHComponent() {
  }

  public static AccountHComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccountHComponent.Builder {
    private AccountHContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AccountHContract.View view) {
      // Rejects null with a NullPointerException, so a missing view shows up at the setter call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccountHComponent build() {
      // Both setters are required; one left unset makes build() throw IllegalStateException with
      // that type's name.
      Preconditions.checkBuilderRequirement(view, AccountHContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountHComponentImpl(appComponent, view);
    }
  }

  // Created once per build(). Its providers fix which model and presenter belong to it.
  private static final class AccountHComponentImpl implements AccountHComponent {
    private Provider<AccountHContract.Model> bindAccountHModelProvider;

    private Provider<AccountHContract.View> viewProvider;

    private Provider<AccountHPresenter> accountHPresenterProvider;

    private AccountHComponentImpl(AppComponent appComponentParam, AccountHContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final AccountHContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // Model arguments: repository manager, Gson and Application. The unchecked cast types the
      // concrete model's factory as a provider of AccountHContract.Model, and DoubleCheck returns
      // one instance for the life of this component.
      this.bindAccountHModelProvider = DoubleCheck.provider((Provider) AccountHModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Always returns the view given to the builder.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Depends on the two providers above, so they are set first. The presenter gets model, view,
      // error handler, Application, image loader and app manager, in this order.
      this.accountHPresenterProvider = DoubleCheck.provider(AccountHPresenter_Factory.create(bindAccountHModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(AccountHActivity activity) {
      injectAccountHActivity(activity);
    }

    private AccountHActivity injectAccountHActivity(AccountHActivity instance) {
      // Calls on the same component reuse the cached presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, accountHPresenterProvider.get());
      return instance;
    }
  }
}
