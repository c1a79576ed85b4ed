/*
 * Supplies MoodActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates MoodComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.model.MoodModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.MoodPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.MoodPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.MoodActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for MoodComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMoodComponent {
  private DaggerMoodComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static MoodComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MoodComponent.Builder {
    private MoodContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MoodContract.View view) {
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
    public MoodComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, MoodContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MoodComponentImpl(appComponent, view);
    }
  }

  private static final class MoodComponentImpl implements MoodComponent {
    private Provider<MoodContract.Model> bindMoodModelProvider;

    private Provider<MoodContract.View> viewProvider;

    private Provider<MoodPresenter> moodPresenterProvider;

    private MoodComponentImpl(AppComponent appComponentParam, MoodContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final MoodContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a MoodContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindMoodModelProvider = DoubleCheck.provider((Provider) MoodModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindMoodModelProvider
      // and viewProvider as they are at this point.
      this.moodPresenterProvider = DoubleCheck.provider(MoodPresenter_Factory.create(bindMoodModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(MoodActivity activity) {
      injectMoodActivity(activity);
    }

    private MoodActivity injectMoodActivity(MoodActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, moodPresenterProvider.get());
      return instance;
    }
  }
}
