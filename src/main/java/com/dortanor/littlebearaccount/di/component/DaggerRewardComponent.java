/*
 * Supplies a RewardActivity with its presenter. From builder() a caller sets the view and the
 * AppComponent and calls build(), which checks both and constructs the component. The component's
 * initialize creates the model, view and presenter providers. inject(RewardActivity) then assigns
 * the presenter they produce to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.model.RewardModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.RewardPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.RewardPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.RewardActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for RewardComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRewardComponent {
  private DaggerRewardComponent() {
  }

  // Returns a new, empty Builder on each call.
  public static RewardComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements RewardComponent.Builder {
    private RewardContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(RewardContract.View view) {
      // NullPointerException on null, raised here rather than in build(); repeat calls overwrite.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RewardComponent build() {
      // A skipped setter makes this throw IllegalStateException that names the type; view is
      // checked before AppComponent.
      Preconditions.checkBuilderRequirement(view, RewardContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call creates its own component, so presenters from two builds are distinct; builder
      // fields are left set.
      return new RewardComponentImpl(appComponent, view);
    }
  }

  private static final class RewardComponentImpl implements RewardComponent {
    private Provider<RewardContract.Model> bindRewardModelProvider;

    private Provider<RewardContract.View> viewProvider;

    private Provider<RewardPresenter> rewardPresenterProvider;

    private RewardComponentImpl(AppComponent appComponentParam, RewardContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final RewardContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck ensures one model per component; the raw cast files the factory under
      // RewardContract.Model, covered by the suppressed warnings.
      this.bindRewardModelProvider = DoubleCheck.provider((Provider) RewardModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the supplied view; get() always returns it.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Depends on both providers above, so the order matters; nothing is constructed until the
      // first get().
      this.rewardPresenterProvider = DoubleCheck.provider(RewardPresenter_Factory.create(bindRewardModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(RewardActivity activity) {
      injectRewardActivity(activity);
    }

    private RewardActivity injectRewardActivity(RewardActivity instance) {
      // The first call constructs the presenter; subsequent calls on this component return the
      // same one.
      BaseActivity_MembersInjector.injectMPresenter(instance, rewardPresenterProvider.get());
      return instance;
    }
  }
}
