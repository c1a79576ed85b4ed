package com.dortanor.littlebearaccount;

import android.app.Activity;

import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in server, then the launcher as Android starts it, followed
 * to the home tab; each screen's texts are printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("stand-in server at " + AppRunner.startServer().baseUrl());
    }

    @Test
    public void start() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(launch, "1-launch");
        MainActivity main = AppRunner.follow(MainActivity.class, 15000);
        AppRunner.idle(3000);
        show(main, "2-home");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + AppRunner.savePng(activity, name));
        for (String text : AppRunner.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
