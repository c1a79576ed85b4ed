/*
 * Builds the UserComponent that gives a UserFragment its UserPresenter. A caller gets a Builder
 * from builder(), supplies the fragment's view and the AppComponent, then calls build(). build()
 * wires the model, the view and the app-level providers into one presenter provider.
 * inject(fragment) takes the presenter from that provider and stores it in the fragment's
 * presenter field through the base fragment's members injector.
 */
package com.dortanor.littlebearaccount.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.dortanor.littlebearaccount.mvp.contract.UserContract;
import com.dortanor.littlebearaccount.mvp.model.UserModel_Factory;
import com.dortanor.littlebearaccount.mvp.presenter.UserPresenter;
import com.dortanor.littlebearaccount.mvp.presenter.UserPresenter_Factory;
import com.dortanor.littlebearaccount.mvp.ui.fragment.UserFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Written by hand in the form Dagger generates for UserComponent (the build runs no annotation
 * processor). Model and presenter are scoped: one of each per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent {
  // The class only holds builder() and is never instantiated.
  private DaggerUserComponent() {
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UserComponent.Builder {
    private UserContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(UserContract.View view) {
      // A null view is rejected at once with a NullPointerException; calling this again replaces
      // the earlier value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserComponent build() {
      // Throws IllegalStateException naming the missing type if view(...) or appComponent(...) was
      // never called. Each build() returns a new, independent component, so two builds yield two
      // presenters.
      Preconditions.checkBuilderRequirement(view, UserContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserComponentImpl(appComponent, view);
    }
  }

  private static final class UserComponentImpl implements UserComponent {
    private Provider<UserContract.Model> bindUserModelProvider;

    private Provider<UserContract.View> viewProvider;

    private Provider<UserPresenter> userPresenterProvider;

    private UserComponentImpl(AppComponent appComponentParam, UserContract.View viewParam) {
      initialize(appComponentParam, viewParam);
    }

    private void initialize(final AppComponent appComponentParam,
        final UserContract.View viewParam) {
      AppComponentProviders app = new AppComponentProviders(appComponentParam);
      // The model provider must be assigned before the presenter factory below, which captures
      // this field. The raw Provider cast lets the model factory's provider fill a field typed by
      // UserContract.Model.
      this.bindUserModelProvider = DoubleCheck.provider((Provider) UserModel_Factory.create(app.repositoryManagerProvider, app.gsonProvider, app.applicationProvider));
      this.viewProvider = InstanceFactory.create(viewParam);
      // DoubleCheck makes the first get() build the presenter and every later get() on this
      // component return that same instance.
      this.userPresenterProvider = DoubleCheck.provider(UserPresenter_Factory.create(bindUserModelProvider, viewProvider, app.rxErrorHandlerProvider, app.applicationProvider, app.imageLoaderProvider, app.appManagerProvider));
    }

    @Override
    public void inject(UserFragment fragment) {
      injectUserFragment(fragment);
    }

    private UserFragment injectUserFragment(UserFragment instance) {
      // Two fragments injected through one component receive the same presenter, because the
      // provider caches it.
      BaseFragment_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
      return instance;
    }
  }
}
