// Stand-in for MVPArms (com.jess.arms): the Application gives its AppComponent through this.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
