/*
 * Checks that each home entry and the "me" tab open their screen with a presenter wired to it, by
 * reading private fields of the framework's base classes through reflection. For each entry,
 * open() taps it and takes the activity that starts. It then asserts that the activity's
 * mPresenter is set, that the presenter's mRootView is that activity, and that its mModel is set.
 * The test then switches to the user fragment and checks that the fragment is its presenter's
 * mRootView. All calls run in order on one logged-in main activity, with pauses between taps.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickersActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.fragment.UserFragment;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.BasePresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The home's entries and the "me" tab open their screens, each with its presenter built by its
 * component on its model and view.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        // The server is started but not kept, because no stored data is checked here.
        AppRunner.startServer();
    }

    @Test
    public void homeEntriesOpenScreensWithTheirPresenters() throws Exception {
        MainActivity main = AppRunner.startAndLogIn("13800002222");
        open(main, R.id.rl_store, StoreActivity.class);
        open(main, R.id.rl_square, SquareActivity.class);
        open(main, R.id.rl_activity, StickersActivity.class);
        open(main, R.id.rl_game, DialActivity.class);
        open(main, R.id.iv_add, TemplateActivity.class);

        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(500);
        // The user tab shows its fragment in main_layout, so the fragment found there must be a
        // visible UserFragment.
        Fragment user = main.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        assertTrue(user instanceof UserFragment && user.isVisible());
        Object presenter = field(BaseFragment.class, user, "mPresenter");
        // The fragment's presenter must hold the fragment itself as its view.
        assertSame(user, field(BasePresenter.class, presenter, "mRootView"));
    }

    private static void open(MainActivity main, int entry, Class<? extends Activity> screen) throws Exception {
        main.findViewById(entry).performClick();
        // Returns the activity of the given class that the tap started, waiting up to 5 s.
        Activity activity = AppRunner.follow(screen, 5000);
        Object presenter = field(BaseActivity.class, activity, "mPresenter");
        // The screen's simple name is the failure message, so a failure shows which entry lacks a
        // presenter.
        assertNotNull(screen.getSimpleName(), presenter);
        assertSame(activity, field(BasePresenter.class, presenter, "mRootView"));
        assertNotNull(field(BasePresenter.class, presenter, "mModel"));
        // Lets the started screen settle before the next entry on the main activity is tapped.
        AppRunner.idle(500);
    }

    /**
     * getDeclaredField looks only at owner itself, not its superclasses or subclasses. The base
     * class that declares the field, such as BaseActivity or BasePresenter, must therefore be
     * passed, or NoSuchFieldException is thrown.
     */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
