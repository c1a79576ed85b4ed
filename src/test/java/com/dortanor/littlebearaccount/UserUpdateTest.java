package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/**
 * With a newer version published: every start offers the update. The downloaded package is
 * not signed like the installed app, so it is refused and deleted; "later" stops the offer, until
 * a forced update comes back three days later. A session that ended on the server is noticed at
 * the next start, which asks for a login again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserUpdateTest {
    private static final String PHONE = "13800044010";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.version_code", "2");
        System.setProperty("standin.version_message", "新版本：手帐本可以设置密码啦");
        server = AppRunner.startServer();
    }

    @Test
    public void updateIsRefusedPostponedAndAnEndedSessionAsksForLogin() throws Exception {
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // first start: the offer; the download is not this app's package and is refused
        ActivityController<MainActivity> first = AppRunner.start();
        MainActivity main = first.get();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.version_update) != null, 5000));
        assertEquals("新版本：手帐本可以设置密码啦", ((TextView) main.findViewById(R.id.version_message)).getText().toString());
        main.findViewById(R.id.version_update).performClick();
        assertTrue(AppRunner.idleUntil(() -> "更新失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        assertNull(main.findViewById(R.id.version_update));
        assertFalse(new File(FileUtils.getDownApkPath(), "littlebear.apk").exists());
        logIn(main);
        String token = SPUtils.getInstance().getString("token");
        first.pause().stop().destroy();

        // second start: offered again; "later" puts it off
        ActivityController<MainActivity> second = AppRunner.start();
        assertTrue(AppRunner.idleUntil(() -> second.get().findViewById(R.id.version_later) != null, 5000));
        second.get().findViewById(R.id.version_later).performClick();
        assertTrue(SPUtils.getInstance("spUtils_V").getLong("VersionTime") > 0);
        assertTrue(SPUtils.getInstance().getBoolean("login_status"));
        second.pause().stop().destroy();

        // the update becomes forced and the session ends on the server (e.g. it expired); the
        // third start, within three days of "later", offers nothing and notices the ended session
        System.setProperty("standin.version_constraint", "1");
        server.store().logout(token);
        ActivityController<MainActivity> third = AppRunner.start();
        MainActivity again = third.get();
        assertTrue(AppRunner.idleUntil(() -> !SPUtils.getInstance().getBoolean("login_status"), 5000));
        assertNull(again.findViewById(R.id.version_update));
        Thread.sleep(600);
        again.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> again.findViewById(R.id.login_btn) != null, 3000));
        third.pause().stop().destroy();

        // three days after "later" the forced update is offered again, without "later"
        long threeDays = 3 * 24 * 60 * 60 * 1000L;
        SPUtils.getInstance("spUtils_V").put("VersionTime", SPUtils.getInstance("spUtils_V").getLong("VersionTime") - threeDays);
        MainActivity fourth = AppRunner.start().get();
        assertTrue(AppRunner.idleUntil(() -> fourth.findViewById(R.id.version_update) != null, 5000));
        assertEquals(View.INVISIBLE, fourth.findViewById(R.id.version_later).getVisibility());
    }

    /** Agreement and phone login on the main screen. */
    private static void logIn(MainActivity main) throws Exception {
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.popup_launch_yes) != null, 3000));
        main.findViewById(R.id.popup_launch_yes).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.login_input_phone) != null, 3000));
        ((EditText) main.findViewById(R.id.login_input_phone)).setText(PHONE);
        main.findViewById(R.id.login_get_yzm).performClick();
        assertTrue(AppRunner.idleUntil(() -> server.store().lastSms(PHONE) != null, 5000));
        ((EditText) main.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms(PHONE));
        main.findViewById(R.id.login_checkbox).performClick();
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
    }
}
