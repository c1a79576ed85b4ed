/*
 * Gives a SearchActivity its presenter. A Builder takes the view and the AppComponent, and build()
 * insists on both and creates the component. The component's initialize prepares providers for
 * model, view and presenter once. inject(SearchActivity) then pulls the presenter from its
 * provider into the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.SearchContract;
import com.dortanor.littlebearaccount.mvp.model.SearchModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.SearchPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.SearchPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.SearchActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for SearchComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  // Each call starts an independent Builder with nothing set.
  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SearchComponent.Builder {
    private SearchContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(SearchContract.View view) {
      // A null view throws NullPointerException here; a later call replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchComponent build() {
      // If either setter was not called, throws IllegalStateException naming that type, testing
      // the view first.
      Preconditions.checkBuilderRequirement(view, SearchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every call builds a separate component with its own model and presenter; the builder keeps
      // its fields.
      return new SearchComponentImpl(appComponent, view);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private Provider<SearchContract.Model> bindSearchModelProvider;

    private Provider<SearchContract.View> viewProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private SearchComponentImpl(AppComponent appComponentParam, SearchContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final SearchContract.View viewParam) {
      // Built once per component; its application provider is passed to both factories below.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck gives one model per component; the raw cast lets the factory stand as
      // SearchContract.Model.
      this.bindSearchModelProvider = DoubleCheck.provider((Provider) SearchModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Placed after the model and view providers, which it receives; the presenter is created on
      // the first get().
      this.searchPresenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create(bindSearchModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // The first inject creates the presenter; later injects from this component reuse it.
      BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
      return instance;
    }
  }
}
