// Stand-in for MVPArms (com.jess.arms): the view side of a screen.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    default void killMyself() {
    }
}
