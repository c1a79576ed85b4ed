/*
 * Supplies StickerDetailsActivity with its presenter. A builder collects the activity's
 * StickerDetailsContract.View and the AppComponent, and build() turns them into a
 * StickerDetailsComponentImpl. Its initialize() links a cached model provider into a cached
 * presenter provider, together with the view and the app-wide providers. inject() then assigns
 * that presenter to the activity; setters must come before build(), and build() before inject().
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.StickerDetailsModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.StickerDetailsPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.StickerDetailsPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickerDetailsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for StickerDetailsComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStickerDetailsComponent {
  private DaggerStickerDetailsComponent() {
  }

  // Each call yields a fresh Builder with no view or AppComponent set yet.
  public static StickerDetailsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements StickerDetailsComponent.Builder {
    private StickerDetailsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(StickerDetailsContract.View view) {
      // Throws NullPointerException immediately on null. Calling it a second time overwrites the
      // first view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public StickerDetailsComponent build() {
      // Either missing input causes an IllegalStateException naming its type, so a component is
      // only created with both view and AppComponent present.
      Preconditions.checkBuilderRequirement(view, StickerDetailsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new StickerDetailsComponentImpl(appComponent, view);
    }
  }

  private static final class StickerDetailsComponentImpl implements StickerDetailsComponent {
    private Provider<StickerDetailsContract.Model> bindStickerDetailsModelProvider;

    private Provider<StickerDetailsContract.View> viewProvider;

    private Provider<StickerDetailsPresenter> stickerDetailsPresenterProvider;

    private StickerDetailsComponentImpl(AppComponent appComponentParam, StickerDetailsContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final StickerDetailsContract.View viewParam) {
      // The model factory and the presenter factory both pull their AppComponent-backed providers
      // from this one holder.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      this.bindStickerDetailsModelProvider = DoubleCheck.provider((Provider) StickerDetailsModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the builder's view instance as a provider whose get() always returns that same
      // object.
      this.viewProvider = InstanceFactory.create(viewParam);
      // This must follow the two assignments above, because the presenter factory is given the
      // providers' current values.
      this.stickerDetailsPresenterProvider = DoubleCheck.provider(StickerDetailsPresenter_Factory.create(bindStickerDetailsModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(StickerDetailsActivity activity) {
      injectStickerDetailsActivity(activity);
    }

    private StickerDetailsActivity injectStickerDetailsActivity(StickerDetailsActivity instance) {
      // DoubleCheck builds the presenter on the first get() and returns it on every later call.
      // injectMPresenter places it in the activity's mPresenter field.
      BaseActivity_MembersInjector.injectMPresenter(instance, stickerDetailsPresenterProvider.get());
      return instance;
    }
  }
}
