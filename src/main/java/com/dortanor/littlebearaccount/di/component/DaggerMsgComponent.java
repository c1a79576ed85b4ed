/*
 * Supplies MsgActivity with its presenter: builder() collects the view and the AppComponent, and
 * build() checks both and creates MsgComponentImpl. Its initialize() links the model and view
 * providers into the presenter provider, and inject() hands the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.model.MsgModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.MsgPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.MsgPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.square.MsgActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for MsgComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMsgComponent {
  private DaggerMsgComponent() {
  }

  // Each call returns a new Builder, so each build() chain gives an independent component with its
  // own presenter.
  public static MsgComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MsgComponent.Builder {
    private MsgContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MsgContract.View view) {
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
    public MsgComponent build() {
      // Throws IllegalStateException if view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, MsgContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MsgComponentImpl(appComponent, view);
    }
  }

  private static final class MsgComponentImpl implements MsgComponent {
    private Provider<MsgContract.Model> bindMsgModelProvider;

    private Provider<MsgContract.View> viewProvider;

    private Provider<MsgPresenter> msgPresenterProvider;

    private MsgComponentImpl(AppComponent appComponentParam, MsgContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final MsgContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory stand in as a MsgContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindMsgModelProvider = DoubleCheck.provider((Provider) MsgModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the two lines above, since the presenter factory takes bindMsgModelProvider
      // and viewProvider as they are at this point.
      this.msgPresenterProvider = DoubleCheck.provider(MsgPresenter_Factory.create(bindMsgModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(MsgActivity activity) {
      injectMsgActivity(activity);
    }

    private MsgActivity injectMsgActivity(MsgActivity instance) {
      // DoubleCheck builds the presenter on the first get(), so repeated inject calls on one
      // component assign the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, msgPresenterProvider.get());
      return instance;
    }
  }
}
