/*
 * Hands a PhotoPickerActivity its presenter. A Builder gathers the view and the AppComponent, and
 * build() confirms both were set and constructs the component. The component's initialize creates
 * the model, view and presenter providers. inject(PhotoPickerActivity) then assigns the provider's
 * presenter to the activity.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;
import com.dortanor.littlebearaccount.mvp.model.PhotoPickerModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPickerPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPickerPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoPickerActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for PhotoPickerComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPhotoPickerComponent {
  // Private, so the class has no instances and builder() is its only entry point.
  private DaggerPhotoPickerComponent() {
  }

  public static PhotoPickerComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements PhotoPickerComponent.Builder {
    private PhotoPickerContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PhotoPickerContract.View view) {
      // Null fails at once with NullPointerException instead of surfacing later in build();
      // repeated calls replace the view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PhotoPickerComponent build() {
      // A setter never called makes this throw IllegalStateException with the missing type's name;
      // view is checked before AppComponent.
      Preconditions.checkBuilderRequirement(view, PhotoPickerContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call makes a fresh component with its own model and presenter, while the builder
      // keeps its values for another build.
      return new PhotoPickerComponentImpl(appComponent, view);
    }
  }

  private static final class PhotoPickerComponentImpl implements PhotoPickerComponent {
    private Provider<PhotoPickerContract.Model> bindPhotoPickerModelProvider;

    private Provider<PhotoPickerContract.View> viewProvider;

    private Provider<PhotoPickerPresenter> photoPickerPresenterProvider;

    private PhotoPickerComponentImpl(AppComponent appComponentParam, PhotoPickerContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final PhotoPickerContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // DoubleCheck memoizes the model per component; the raw cast stores the factory's provider
      // under PhotoPickerContract.Model, hence the rawtypes and unchecked suppression.
      this.bindPhotoPickerModelProvider = DoubleCheck.provider((Provider) PhotoPickerModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Must follow the model and view lines because it takes their providers; the presenter is
      // made on the first get(), not here.
      this.photoPickerPresenterProvider = DoubleCheck.provider(PhotoPickerPresenter_Factory.create(bindPhotoPickerModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(PhotoPickerActivity activity) {
      injectPhotoPickerActivity(activity);
    }

    private PhotoPickerActivity injectPhotoPickerActivity(PhotoPickerActivity instance) {
      // The first call creates the presenter; later calls on the same component get that instance
      // back.
      BaseActivity_MembersInjector.injectMPresenter(instance, photoPickerPresenterProvider.get());
      return instance;
    }
  }
}
