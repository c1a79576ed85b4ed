/*
 * Walks a new user from the first-launch agreement popup to a phone login with an SMS code, then
 * through logout to a QQ login. The helper tap finds the single ClickableSpan covering given words
 * in a TextView and clicks it; open uses tap and returns the url extra of the AgreementActivity
 * started next. Login state is read from SPUtils preferences (isAgree, login_status, token), while
 * SMS codes and user records come from the server's store. The steps depend on their order: the
 * agreement is accepted before the login form shows, and logout happens before the QQ login.
 * @After clears UMShareAPI's installed-app setting.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.AgreementActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * The agreement, whose links open the user agreement and the privacy policy, then a
 * phone login with the SMS code; the home shows the user's honey.
 * Logged out, he logs in with QQ (installed now) as the QQ profile's account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Expected url extras for the two links, the same in the agreement popup and in the login
     * form.
     */
    private static final String AGREEMENT = "https://agreements.example/journal/index/user_agreement";
    private static final String POLICY = "https://agreements.example/journal/index/privacy_policy";

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void agreeThenLogInWithTheSmsCode() throws Exception {
        // The launch activity is not kept; follow picks up the MainActivity it starts.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        MainActivity main = AppRunner.follow(MainActivity.class, 15000);
        // Before agreement, the user icon opens the agreement popup, whose text carries the two
        // links.
        main.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(200);
        TextView launch = main.findViewById(R.id.popup_launch_content);
        assertEquals(AGREEMENT, open(launch, "《用户协议》"));
        assertEquals(POLICY, open(launch, "《隐私政策》"));
        main.findViewById(R.id.popup_launch_yes).performClick();
        // Accepting stores isAgree in the FirstAPP preferences.
        assertTrue(SPUtils.getInstance("FirstAPP").getBoolean("isAgree"));

        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(200);
        // The login form's consent line carries the same two links as the agreement popup.
        TextView consent = main.findViewById(R.id.login_message_lable);
        assertEquals(AGREEMENT, open(consent, "《用户协议》"));
        assertEquals(POLICY, open(consent, "《隐私政策》"));
        ((EditText) main.findViewById(R.id.login_input_phone)).setText("13800001234");
        main.findViewById(R.id.login_get_yzm).performClick();
        // Waits until the server has recorded a code for this number; the code itself is read from
        // the store later.
        assertTrue(AppRunner.idleUntil(() -> server.store().lastSms("13800001234") != null, 5000));

        ((EditText) main.findViewById(R.id.login_input_verificationCode)).setText("1");
        tap(consent, main.getString(R.string.login_lable1)); // the words tick the box
        // The code 1 is submitted first, so login_status must stay false.
        main.findViewById(R.id.login_btn).performClick();
        AppRunner.idle(1000);
        assertFalse("a wrong code is refused", SPUtils.getInstance().getBoolean("login_status"));

        ((EditText) main.findViewById(R.id.login_input_verificationCode)).setText(server.store().lastSms("13800001234"));
        // Retried with the code the server actually sent.
        main.findViewById(R.id.login_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        TextView honey = main.findViewById(R.id.tv_migun);
        // A new account's home screen shows 100 honey.
        assertTrue(AppRunner.idleUntil(() -> "100".contentEquals(honey.getText()), 5000));
        // The login form is gone once logged in, so its button no longer resolves.
        assertEquals(null, main.findViewById(R.id.login_btn));

        // Each later tap on the user icon is preceded by 600 ms so it is not dropped as a repeat
        // tap.
        Thread.sleep(600);
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.fragment_user_set_img) != null, 3000));
        main.findViewById(R.id.fragment_user_set_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_exit) != null, 3000));
        main.findViewById(R.id.set_exit).performClick();
        assertTrue(AppRunner.idleUntil(() -> !SPUtils.getInstance().getBoolean("login_status"), 5000));
        // Makes QQ count as installed with this profile; the login below must produce an account
        // carrying this uid and nickname.
        UMShareAPI.installed(AppRunner.profile("QQ-UID-5", "QQ小熊"));
        Thread.sleep(600);
        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.login_qq_img) != null, 3000));
        main.findViewById(R.id.login_checkbox).performClick();
        main.findViewById(R.id.login_qq_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> SPUtils.getInstance().getBoolean("login_status"), 5000));
        // The token now stored locally must map to a user holding the QQ profile's uid and
        // nickname; the store is locked while both are read.
        synchronized (server.store()) {
            User qq = server.store().userByToken(SPUtils.getInstance().getString("token"));
            assertEquals("QQ-UID-5", qq.qq);
            assertEquals("QQ小熊", qq.nickName);
        }
        Thread.sleep(600);
        main.findViewById(R.id.iv_user).performClick();
        TextView name = main.findViewById(R.id.fragment_user_nickName_txt);
        // The user tab must show the nickname taken from the QQ profile.
        assertTrue(AppRunner.idleUntil(() -> "QQ小熊".contentEquals(name.getText()), 5000));
    }

    @After
    public void notInstalled() {
        UMShareAPI.installed(null);
    }

    /** Taps the link that covers exactly these words. */
    private static void tap(TextView view, String words) {
        // The text must be a Spanned; indexOf finds the first occurrence of the words.
        Spanned text = (Spanned) view.getText();
        int start = text.toString().indexOf(words);
        ClickableSpan[] links = text.getSpans(start, start + words.length(), ClickableSpan.class);
        // Fails unless the words occur, exactly one link overlaps them, and that link starts and
        // ends exactly on them: for 《用户协议》 found at index 10, the span must run from 10 to 16.
        assertTrue(text + " / " + words, start >= 0 && links.length == 1
                && text.getSpanStart(links[0]) == start && text.getSpanEnd(links[0]) == start + words.length());
        // Calling onClick directly runs the link's handler without any touch event.
        links[0].onClick(view);
    }

    /** Taps the link on these words; the page that the agreement screen is started with. */
    private static String open(TextView view, String words) throws InterruptedException {
        tap(view, words);
        // next waits up to 3 s for the intent that starts AgreementActivity.
        return AppRunner.next(AgreementActivity.class, 3000).getStringExtra("url");
    }
}
