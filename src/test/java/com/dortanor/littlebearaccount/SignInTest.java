/*
 * Checks the weekly sign-in calendar against the server. The test pins the server's day through a
 * system property, taps calendar cells and popup buttons, and then waits until the user record on
 * the server and the honey count on main both show the reward. The record is read through
 * AppRunner.onServer, and the day is moved forward between steps while the app keeps running.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * In the week's sign-in calendar the user makes up Monday, signs in on Wednesday, and on
 * Sunday opens the surprise gift; each reward reaches his balance.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "13800022101";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void makeUpSignInAndOpenTheSundayGift() throws Exception {
        // Set before login so the calendar the app loads treats this day as today; cell 0 is the
        // Monday of that week.
        System.setProperty("standin.today", "2024-06-12"); // the server's calendar: a Wednesday
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        TextView honey = main.findViewById(R.id.tv_migun);

        main.findViewById(R.id.rl_signin).performClick();
        cell(main, 0, R.id.sign_item_layout).performClick(); // Monday, missed
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_retroactive_btn) != null, 3000));
        AppRunner.top(main, R.id.popup_retroactive_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.onServer(() -> user.signDays.contains("2024-06-10")), 5000));
        // The make-up brings the balance to 110, the figure the later steps build on.
        assertTrue(AppRunner.idleUntil(() -> "110".contentEquals(honey.getText()), 3000));
        assertEquals(main.getString(R.string.signed), ((TextView) cell(main, 0, R.id.sign_item_state_txt)).getText().toString());

        cell(main, 2, R.id.sign_item_layout).performClick(); // today
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_sign_btn) != null, 3000));
        AppRunner.top(main, R.id.popup_sign_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.onServer(() -> user.signDays.contains("2024-06-12")), 5000));
        // 20 honey for Wednesday and 5 for the daily sign-in task
        assertEquals(135, (int) AppRunner.onServer(() -> user.honey));
        // taskDone is keyed by the server's current day plus the task number after the colon, and
        // today's task 1 must hold 1.
        assertEquals(Integer.valueOf(1), AppRunner.onServer(() -> user.taskDone.get(Store.today() + ":1")));
        // 110 plus 20 plus 5 gives the 135 the screen must show.
        assertTrue(AppRunner.idleUntil(() -> "135".contentEquals(honey.getText()), 3000));

        System.setProperty("standin.today", "2024-06-16"); // Sunday of the same week
        AppRunner.top(main, R.id.sign_close_img).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.rl_signin).performClick();
        // Position 6 is Sunday, whose gift is tapped through surprise_layout rather than the plain
        // item layout.
        cell(main, 6, R.id.surprise_layout).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_gift_sign_btn) != null, 3000));
        AppRunner.top(main, R.id.popup_gift_sign_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.onServer(() -> user.signDays.contains("2024-06-16")), 5000));
        // 185 minus 135 means the gift added 50 honey, along with the pot count checked next.
        assertEquals(185, (int) AppRunner.onServer(() -> user.honey));
        assertEquals(8, (int) AppRunner.onServer(() -> user.pot));
        TextView pot = main.findViewById(R.id.tv_miguan);
        assertTrue(AppRunner.idleUntil(() -> "8".contentEquals(pot.getText()) && "185".contentEquals(honey.getText()), 3000));
        // After the claim no view with the gift button's id is on top any more.
        assertEquals(null, AppRunner.top(main, R.id.popup_gift_sign_btn));
    }

    /** A view of the calendar's cell at the position, once the topmost calendar shows it. */
    private static View cell(Activity activity, int position, int id) throws InterruptedException {
        // Delegates to AppRunner.row with the calendar's RecyclerView, so position 0 is Monday and
        // 6 is Sunday.
        return AppRunner.row(activity, R.id.sign_recyclerView, position, id);
    }
}
