/*
 * Supplies NewsActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates NewsComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.model.NewsModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.NewsPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.NewsPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.NewsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for NewsComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerNewsComponent {
  private DaggerNewsComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static NewsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements NewsComponent.Builder {
    private NewsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(NewsContract.View view) {
      // A null view fails at once with NullPointerException, and a second call replaces the first
      // value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewsComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, NewsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new NewsComponentImpl(appComponent, view);
    }
  }

  private static final class NewsComponentImpl implements NewsComponent {
    private Provider<NewsContract.Model> bindNewsModelProvider;

    private Provider<NewsContract.View> viewProvider;

    private Provider<NewsPresenter> newsPresenterProvider;

    private NewsComponentImpl(AppComponent appComponentParam, NewsContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final NewsContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a NewsContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindNewsModelProvider = DoubleCheck.provider((Provider) NewsModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindNewsModelProvider
      // and viewProvider as they are at this point.
      this.newsPresenterProvider = DoubleCheck.provider(NewsPresenter_Factory.create(bindNewsModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, newsPresenterProvider.get());
      return instance;
    }
  }
}
