package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Over three starts of the app with notifications off: the prompt to turn them
 * on (opening the settings, then "later", which holds for two days), the first-run guides over "+"
 * and over the home's store and room, the QQ login that finds no QQ app, and leaving the app
 * through the exit popup.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStartTest {
    private static final String PHONE = "13800044009";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void notificationPromptGuidesQqLoginAndExit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        // first start. "open" leads to this app's notification settings
        ActivityController<MainActivity> first = AppRunner.start();
        MainActivity main = first.get();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.popup_content) != null, 3000));
        main.findViewById(R.id.popup_right_bt).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // the guide over "+"; taking it away asks for the agreement
        assertTrue(AppRunner.idleUntil(() -> guide(main) != null, 3000));
        tap(guide(main));
        assertNull(guide(main));
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.popup_launch_yes) != null, 3000));
        main.findViewById(R.id.popup_launch_yes).performClick();

        // QQ login finds no QQ app; nobody is logged in
        Thread.sleep(600);
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.login_qq_img) != null, 3000));
        main.findViewById(R.id.login_checkbox).performClick();
        main.findViewById(R.id.login_qq_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"), 3000));
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));

        // after the phone login, the guides over the home's store and room, one after another
        ((EditText) main.findViewById(R.id.login_input_phone)).setText(PHONE);
        main.findViewById(R.id.login_get_yzm).performClick();
        assertTrue(AppRunner.idleUntil(() -> server.store().lastSms(PHONE) != null, 5000));
        ((EditText) main.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms(PHONE));
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
        assertTrue(AppRunner.idleUntil(() -> guide(main) != null, 3000));
        View store = guide(main);
        tap(store);
        assertTrue(AppRunner.idleUntil(() -> guide(main) != null && guide(main) != store, 3000));
        tap(guide(main));
        assertNull(guide(main));

        // back asks first, and the popup outlasts the key's release; "cancel" stays, "exit" leaves
        back(main);
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.exit_cancel_tv) != null, 3000));
        main.findViewById(R.id.exit_cancel_tv).performClick();
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.exit_sure_tv) != null, 3000));
        main.findViewById(R.id.exit_sure_tv).performClick();
        assertTrue(main.isFinishing());
        first.pause().stop().destroy();

        // second start: asked again, "later" is remembered; the first-run guide does not return
        ActivityController<MainActivity> second = AppRunner.start();
        assertTrue(AppRunner.idleUntil(() -> second.get().findViewById(R.id.popup_content) != null, 3000));
        second.get().findViewById(R.id.popup_left_bt).performClick();
        assertTrue(SPUtils.getInstance("spUtils_V").getLong("notification_cancel_time") > 0);
        AppRunner.idle(500);
        assertNull(guide(second.get()));
        second.pause().stop().destroy();

        // third start, within two days: not asked
        ActivityController<MainActivity> third = AppRunner.start();
        AppRunner.idle(1000);
        assertNull(third.get().findViewById(R.id.popup_content));
    }

    /** The first-run guide laid over the screen, null when none shows. */
    private static View guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i).getClass().getName().endsWith("GuideLayout")) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    /** A press of the Back key, down and up, as the window hands it on. */
    private static void back(Activity screen) throws InterruptedException {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.idle(100);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRunner.idle(100);
    }

    /** A finger's tap near the top left corner of the view. */
    private static void tap(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRunner.idle(200);
    }
}
