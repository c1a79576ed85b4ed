/*
 * Walks through the account settings of the "me" tab end to end: a QQ bind with no QQ app, a bind
 * after a QQ profile is made available through UMShareAPI.installed, cancellation through the
 * popup, and a fresh login with the same phone. The steps run in a fixed order because each relies
 * on the state the last one left. Binding closes the settings panel, cancelling logs the app out,
 * and the new login must produce a different user id with the starting honey. The server's User
 * object is read directly, and the stored qq is read under the store's lock. The @After hook
 * clears the QQ profile after the test.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.User;

/**
 * Binding QQ finds no QQ app and binds nothing; with QQ installed, it binds the QQ
 * profile's uid and the account panel shows QQ bound; the account is cancelled through the
 * confirm button of the cancellation popup (its other button keeps it), and the same phone then
 * starts a new account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {
    private static final String PHONE = "13800044007";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void bindQqFailsAndTheAccountIsCancelled() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        // Honey is changed from the starting value, so the final check for 100 shows that the new
        // account did not reuse the old record.
        user.honey = 40;
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.fragment_user_set_img) != null, 3000));
        main.findViewById(R.id.fragment_user_set_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_account) != null, 3000));

        main.findViewById(R.id.set_account).performClick();
        main.findViewById(R.id.bind_qq).performClick();
        // With no QQ profile installed, the bind fails with a toast and stores no qq.
        assertTrue(AppRunner.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"), 3000));
        assertNull(user.qq);
        // From here a bind receives this profile, and its uid is expected in user.qq.
        UMShareAPI.installed(AppRunner.profile("QQ-UID-6", "QQ小熊"));
        main.findViewById(R.id.bind_qq).performClick();
        // A successful bind closes the settings panel, so set_account disappears.
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_account) == null, 5000)); // the settings close
        // Reads the qq field under the store's lock, since the bind request wrote it.
        synchronized (server.store()) {
            assertEquals("QQ-UID-6", user.qq);
        }
        AppRunner.idle(1500); // the user's info reloads
        main.findViewById(R.id.fragment_user_set_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_account) != null, 3000));
        main.findViewById(R.id.set_account).performClick();
        // After the settings are reopened with reloaded info, the QQ row shows the bound text.
        assertEquals(main.getString(R.string.set_binded), ((TextView) main.findViewById(R.id.bind_qq)).getText().toString());
        main.findViewById(R.id.account_back).performClick();

        // "cancel" keeps the account, "confirm" cancels it
        main.findViewById(R.id.set_cancellation).performClick();
        AppRunner.idleUntil(() -> main.findViewById(R.id.popup_right_bt) != null, 3000);
        // In the cancellation popup the right button is cancel; its text is checked before the
        // tap.
        assertEquals(main.getString(R.string.title_cancel), ((TextView) main.findViewById(R.id.popup_right_bt)).getText().toString());
        main.findViewById(R.id.popup_right_bt).performClick();
        AppRunner.idle(500);
        // The account must still exist after cancel.
        assertNotNull(server.store().userByMobile(PHONE));
        main.findViewById(R.id.set_cancellation).performClick();
        AppRunner.idleUntil(() -> main.findViewById(R.id.popup_left_bt) != null, 3000);
        // The left button is confirm; tapping it must remove the user from the store.
        assertEquals(main.getString(R.string.title_confirm), ((TextView) main.findViewById(R.id.popup_left_bt)).getText().toString());
        main.findViewById(R.id.popup_left_bt).performClick();
        assertTrue(AppRunner.idleUntil(() -> server.store().userByMobile(PHONE) == null, 5000));
        // Cancelling also clears the local login flag and returns the app to the home tab.
        assertTrue(AppRunner.idleUntil(() -> !SPUtils.getInstance().getBoolean("login_status"), 3000));
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.iv_home).isSelected(), 3000));

        // the same phone logs in to a new account
        Thread.sleep(600);
        // With no login, the user tab shows the login form.
        main.findViewById(R.id.iv_user).performClick();
        AppRunner.idleUntil(() -> main.findViewById(R.id.login_input_phone) != null, 3000);
        ((EditText) main.findViewById(R.id.login_input_phone)).setText(PHONE);
        main.findViewById(R.id.login_get_yzm).performClick();
        AppRunner.idle(1000); // the new code arrives
        ((EditText) main.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms(PHONE));
        main.findViewById(R.id.login_checkbox).performClick();
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
        User fresh = server.store().userByMobile(PHONE);
        // A different id and the default 100 honey, not the 40 set above, show that a new account
        // was made.
        assertNotEquals(user.id, fresh.id);
        assertEquals(100, fresh.honey);
    }

    @After
    public void notInstalled() {
        // Runs after the test whether it passed or failed, and clears the installed QQ profile so
        // later binds again find no QQ app.
        UMShareAPI.installed(null);
    }
}
