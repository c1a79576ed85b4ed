/*
 * Wires a PhotoClipActivity to its presenter. builder() hands out a Builder that takes the view
 * and the AppComponent, and build() verifies both and constructs the component. The component sets
 * up model, view and presenter providers in initialize. inject(PhotoClipActivity) then fetches the
 * presenter and assigns it to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoClipModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoClipPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoClipPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoClipActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for PhotoClipComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoClipComponent {
  private DaggerPhotoClipComponent() {
  }

  // Returns a fresh Builder each time, so separate callers never share builder state.
  public static PhotoClipComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PhotoClipComponent.Builder {
    private PhotoClipContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PhotoClipContract.View view) {
      // Rejects null immediately with NullPointerException; a second call overwrites the first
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
    public PhotoClipComponent build() {
      // Either requirement left unset throws IllegalStateException naming its type; the view is
      // tested before the AppComponent.
      Preconditions.checkBuilderRequirement(view, PhotoClipContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PhotoClipComponentImpl(appComponent, view);
    }
  }

  private static final class PhotoClipComponentImpl implements PhotoClipComponent {
    private Provider<PhotoClipContract.Model> bindPhotoClipModelProvider;

    private Provider<PhotoClipContract.View> viewProvider;

    private Provider<PhotoClipPresenter> photoClipPresenterProvider;

    private PhotoClipComponentImpl(AppComponent appComponentParam, PhotoClipContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PhotoClipContract.View viewParam) {
      // Created once per component; its application provider feeds both the model and the
      // presenter factory.
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // Wrapped in DoubleCheck so the component makes at most one model; the raw cast lets the
      // factory sit under PhotoClipContract.Model.
      this.bindPhotoClipModelProvider = DoubleCheck.provider((Provider) PhotoClipModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must come after both assignments above, whose providers it receives; the presenter is
      // built lazily on the first get().
      this.photoClipPresenterProvider = DoubleCheck.provider(PhotoClipPresenter_Factory.create(bindPhotoClipModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(PhotoClipActivity activity) {
      injectPhotoClipActivity(activity);
    }

    private PhotoClipActivity injectPhotoClipActivity(PhotoClipActivity instance) {
      // Repeated inject calls on this component hand out one shared presenter; a component from
      // another build() gets its own.
      BaseActivity_MembersInjector.injectMPresenter(instance, photoClipPresenterProvider.get());
      return instance;
    }
  }
}
