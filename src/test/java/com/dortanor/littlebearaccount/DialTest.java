/*
 * Spins the wheel on the game screen as a VIP user who is set up on the server before login. It
 * checks each draw's popup and the honey and honeypot counts, which the server's user record and
 * the app's AppConstant must both agree on. The second spin comes from tapping the label once more
 * after the free spin is used.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * A VIP spins the wheel with the day's free spin, then gets one more spin for free; an
 * item he owns already is paid out as honeypot. The draws follow game_seed 28: honey, then the
 * potted plant.
 */
@RunWith(RobolectricTestRunner.class)
public class DialTest {

    private static final String PHONE = "13800022105";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.game_seed", "28");
        server = AppRunner.startServer();
    }

    @Test
    public void spinTheWheelAndGetAnExtraSpin() throws Exception {
        // The user must exist with VIP fields before login so that the app sees a VIP. vipTime
        // adds 30 × 86400 = 2,592,000 to Store.now().
        User user = server.store().newUser();
        user.mobile = PHONE;
        user.vip = 1;
        user.vipTime = Store.now() + 30 * 86400L;
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        main.findViewById(R.id.rl_game).performClick();
        DialActivity dial = AppRunner.follow(DialActivity.class, 5000);
        dial.findViewById(R.id.title_swap).performClick(); // from the blind box to the wheel
        TextView spin = dial.findViewById(R.id.dial_lucky_draw);
        // The label reads one spin of one allowed; the day's free spin is still unused.
        assertTrue(AppRunner.idleUntil(() -> dial.getString(R.string.dial_lucky_draw, "1", "1").contentEquals(spin.getText()), 5000));

        spin.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(dial, R.id.popup_dial_name) != null, 15000));
        assertEquals(dial.getString(R.string.dial_popup_msg_4), ((TextView) AppRunner.top(dial, R.id.popup_dial_msg)).getText().toString());
        assertEquals(" 蜂蜜×10", ((TextView) AppRunner.top(dial, R.id.popup_dial_name)).getText().toString());
        // The server's user and the app's cached total must match after the honey prize.
        assertEquals(110, user.honey);
        assertEquals(110, AppConstant.getInstance().getHoney());
        // The server marks today's free spin as used.
        assertEquals(Store.today(), user.lastTurntableDay);
        // With the spin used, the label switches to offering a spin for free.
        assertTrue(AppRunner.idleUntil(() -> "免费获取次数".contentEquals(spin.getText()), 3000));
        AppRunner.top(dial, R.id.popup_dial_btn).performClick();

        Thread.sleep(600); // a second tap within 500 ms is dropped
        spin.performClick(); // a VIP's extra spin
        // The extra spin raises the allowance to two, with one left.
        assertTrue(AppRunner.idleUntil(() -> dial.getString(R.string.dial_lucky_draw, "1", "2").contentEquals(spin.getText()), 5000));
        spin.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(dial, R.id.popup_dial_name) != null, 15000));
        assertEquals(dial.getString(R.string.dial_popup_msg_1), ((TextView) AppRunner.top(dial, R.id.popup_dial_msg)).getText().toString());
        assertEquals(" 蜜罐×2", ((TextView) AppRunner.top(dial, R.id.popup_dial_name)).getText().toString());
        // The owned plant comes back as honeypot on both the server and the app side.
        assertEquals(7, user.pot);
        assertEquals(7, AppConstant.getInstance().getHoneypot());
    }
}
