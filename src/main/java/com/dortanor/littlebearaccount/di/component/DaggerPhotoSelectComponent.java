/*
 * Injects a PhotoSelectActivity with its presenter. The Builder collects the view and
 * AppComponent, and build() validates them and creates the component. The component's initialize
 * builds model, view and presenter providers once. inject(PhotoSelectActivity) then takes the
 * presenter from its provider and stores it in the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoSelectContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoSelectModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoSelectPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoSelectPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoSelectActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for PhotoSelectComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoSelectComponent {
  private DaggerPhotoSelectComponent() {
  }

  // A new Builder per call; nothing is shared between builders.
  public static PhotoSelectComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PhotoSelectComponent.Builder {
    private PhotoSelectContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PhotoSelectContract.View view) {
      // NullPointerException here on a null view; calling again overwrites.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PhotoSelectComponent build() {
      // Throws IllegalStateException naming whichever required type was never set, checking the
      // view first.
      Preconditions.checkBuilderRequirement(view, PhotoSelectContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Independent component per call: its model and presenter are not shared with components
      // from earlier builds.
      return new PhotoSelectComponentImpl(appComponent, view);
    }
  }

  private static final class PhotoSelectComponentImpl implements PhotoSelectComponent {
    private Provider<PhotoSelectContract.Model> bindPhotoSelectModelProvider;

    private Provider<PhotoSelectContract.View> viewProvider;

    private Provider<PhotoSelectPresenter> photoSelectPresenterProvider;

    private PhotoSelectComponentImpl(AppComponent appComponentParam, PhotoSelectContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PhotoSelectContract.View viewParam) {
      // Made once per component; the application provider it exposes reaches both factories below.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck keeps one model per component; the raw cast places the factory under
      // PhotoSelectContract.Model.
      this.bindPhotoSelectModelProvider = DoubleCheck.provider((Provider) PhotoSelectModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Every get() returns the exact view passed to the builder.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Ordered after the model and view providers it consumes; creation waits for the first
      // get().
      this.photoSelectPresenterProvider = DoubleCheck.provider(PhotoSelectPresenter_Factory.create(bindPhotoSelectModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(PhotoSelectActivity activity) {
      injectPhotoSelectActivity(activity);
    }

    private PhotoSelectActivity injectPhotoSelectActivity(PhotoSelectActivity instance) {
      // Only the first inject builds the presenter; later calls on this component reuse it.
      BaseActivity_MembersInjector.injectMPresenter(instance, photoSelectPresenterProvider.get());
      return instance;
    }
  }
}
