/*
 * Connects a RankActivity to its presenter. builder() returns a Builder for the view and the
 * AppComponent, and build() checks both and constructs the component. The component creates its
 * model, view and presenter providers once in initialize. inject(RankActivity) then supplies the
 * presenter to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.model.RankModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.RankPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.RankPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.RankActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for RankComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRankComponent {
  private DaggerRankComponent() {
  }

  public static RankComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RankComponent.Builder {
    private RankContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RankContract.View view) {
      // A null view fails immediately with NullPointerException; a later call replaces the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RankComponent build() {
      // An unset view or AppComponent raises IllegalStateException naming that type, view first.
      Preconditions.checkBuilderRequirement(view, RankContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() produces a separate component and thus a separate presenter; the builder's
      // values persist.
      return new RankComponentImpl(appComponent, view);
    }
  }

  private static final class RankComponentImpl implements RankComponent {
    private Provider<RankContract.Model> bindRankModelProvider;

    private Provider<RankContract.View> viewProvider;

    private Provider<RankPresenter> rankPresenterProvider;

    private RankComponentImpl(AppComponent appComponentParam, RankContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final RankContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck limits the model to one per component; the raw cast registers the factory as
      // RankContract.Model.
      this.bindRankModelProvider = DoubleCheck.provider((Provider) RankModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Returns the same view object on every get().
      this.viewProvider = InstanceFactory.create(viewParam);
      // Takes the two providers assigned above, so it has to come after them; construction is
      // deferred to the first get().
      this.rankPresenterProvider = DoubleCheck.provider(RankPresenter_Factory.create(bindRankModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(RankActivity activity) {
      injectRankActivity(activity);
    }

    private RankActivity injectRankActivity(RankActivity instance) {
      // The first inject triggers presenter construction; later inject calls on this component get
      // the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, rankPresenterProvider.get());
      return instance;
    }
  }
}
