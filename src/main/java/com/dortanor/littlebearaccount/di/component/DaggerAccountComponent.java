/*
 * Builds the account screen's object graph. The builder collects the view and the AppComponent,
 * build() checks both and creates the component, and inject() hands the activity its presenter.
 * The presenter factory takes the model provider, the view and four app-wide objects; the model
 * takes the repository manager, Gson and the Application.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.model.AccountModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.AccountPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.AccountPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.AccountActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for AccountComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAccountComponent {
  private DaggerAccountComponent() {
  }

  public static AccountComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AccountComponent.Builder {
    private AccountContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AccountContract.View view) {
      // A null view throws a NullPointerException here, at the call, rather than later inside
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AccountComponent build() {
      // Throws IllegalStateException naming the type when view(...) was never called. The
      // AppComponent check below works the same way.
      Preconditions.checkBuilderRequirement(view, AccountContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountComponentImpl(appComponent, view);
    }
  }

  private static final class AccountComponentImpl implements AccountComponent {
    private Provider<AccountContract.Model> bindAccountModelProvider;

    private Provider<AccountContract.View> viewProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    private AccountComponentImpl(AppComponent appComponentParam, AccountContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final AccountContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand as a provider of the contract type.
      // DoubleCheck keeps the first model it gets and returns it on every later get().
      this.bindAccountModelProvider = DoubleCheck.provider((Provider) AccountModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must come after the model and view providers, which are passed in here. DoubleCheck also
      // keeps the presenter, while the four app-wide providers ask the AppComponent on each get().
      this.accountPresenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(bindAccountModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // The first get() creates the presenter; a second inject on the same component sets that
      // same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, accountPresenterProvider.get());
      return instance;
    }
  }
}
