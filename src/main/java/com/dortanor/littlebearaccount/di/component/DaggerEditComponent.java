/*
 * Supplies EditActivity with its presenter: builder() gathers the view and the AppComponent, and
 * build() verifies both and creates EditComponentImpl. Its initialize() joins the model and view
 * providers into the presenter provider, and inject() gives the activity that presenter.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.model.EditModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.EditPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.EditPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for EditComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEditComponent {
  private DaggerEditComponent() {
  }

  // Every call returns a new Builder, so separate build() chains produce independent components,
  // each with its own presenter.
  public static EditComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EditComponent.Builder {
    private EditContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(EditContract.View view) {
      // A null view fails at once with NullPointerException, and calling this again overwrites the
      // earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public EditComponent build() {
      // Throws IllegalStateException when view() or appComponent() was never called.
      Preconditions.checkBuilderRequirement(view, EditContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new EditComponentImpl(appComponent, view);
    }
  }

  private static final class EditComponentImpl implements EditComponent {
    private Provider<EditContract.Model> bindEditModelProvider;

    private Provider<EditContract.View> viewProvider;

    private Provider<EditPresenter> editPresenterProvider;

    private EditComponentImpl(AppComponent appComponentParam, EditContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final EditContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The raw cast lets the concrete model's factory act as an EditContract.Model provider,
      // which is why unchecked and rawtypes warnings are suppressed on the class.
      this.bindEditModelProvider = DoubleCheck.provider((Provider) EditModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // Has to come after the two lines above, because the presenter factory receives
      // bindEditModelProvider and viewProvider as they are at this point.
      this.editPresenterProvider = DoubleCheck.provider(EditPresenter_Factory.create(bindEditModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(EditActivity activity) {
      injectEditActivity(activity);
    }

    private EditActivity injectEditActivity(EditActivity instance) {
      // DoubleCheck creates the presenter on the first get(), so calling inject twice on one
      // component assigns the same instance.
      BaseActivity_MembersInjector.injectMPresenter(instance, editPresenterProvider.get());
      return instance;
    }
  }
}
