/*
 * Starts LaunchActivity with nobody logged in and follows it to MainActivity, checking that the
 * splash finishes itself and that the home fragment fills the room container once the server's
 * data arrives.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's splash leads to the main screen, whose home tab shows the guest room. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void launcherReachesTheHomeTabWithTheRoom() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // follow waits up to 15 s for the activity the splash starts next.
        MainActivity main = AppRunner.follow(MainActivity.class, 15000);
        assertTrue(launch.isFinishing());
        ViewGroup room = main.findViewById(R.id.fl_screen);
        // More than one child in the room container means content was added beyond its first
        // child.
        assertTrue(AppRunner.idleUntil(() -> room.getChildCount() > 1, 10000));
        // The first fragment held by the manager must be the home tab.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }
}
