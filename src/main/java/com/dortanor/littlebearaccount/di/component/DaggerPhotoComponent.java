/*
 * Gives a PhotoFragment its presenter. The Builder takes the view and the AppComponent, and
 * build() checks them and creates the component. The component's constructor sets up model, view
 * and presenter providers exactly once. inject(PhotoFragment) then reads the presenter provider
 * and places the presenter in the fragment.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.fragment.PhotoFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for PhotoComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoComponent {
  private DaggerPhotoComponent() {
  }

  public static PhotoComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PhotoComponent.Builder {
    private PhotoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PhotoContract.View view) {
      // A null view throws NullPointerException here; setting it twice keeps the later value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PhotoComponent build() {
      // Throws IllegalStateException naming the type of any setter never called, with the view
      // checked first.
      Preconditions.checkBuilderRequirement(view, PhotoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every call yields an independent component, so two builds mean two presenters; the
      // builder's fields stay set.
      return new PhotoComponentImpl(appComponent, view);
    }
  }

  private static final class PhotoComponentImpl implements PhotoComponent {
    private Provider<PhotoContract.Model> bindPhotoModelProvider;

    private Provider<PhotoContract.View> viewProvider;

    private Provider<PhotoPresenter> photoPresenterProvider;

    private PhotoComponentImpl(AppComponent appComponentParam, PhotoContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PhotoContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck caps the model at one per component; the raw cast lets it be stored as
      // PhotoContract.Model.
      this.bindPhotoModelProvider = DoubleCheck.provider((Provider) PhotoModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      // Wraps the given view so each get() returns that same object.
      this.viewProvider = InstanceFactory.create(viewParam);
      // Needs the two providers above, so it must stay after them; no presenter exists until the
      // first get().
      this.photoPresenterProvider = DoubleCheck.provider(PhotoPresenter_Factory.create(bindPhotoModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(PhotoFragment fragment) {
      injectPhotoFragment(fragment);
    }

    private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
      // Uses the fragment base class's injector; the first call builds the presenter and later
      // calls on this component reuse it.
      BaseFragment_MembersInjector.injectMPresenter(instance, photoPresenterProvider.get());
      return instance;
    }
  }
}
