/*
 * Checks the sign-in calendar when the server has ads turned on and videos are set to play, for a
 * user who is not a VIP. Each reward needs a video. After each step the test waits for the honey
 * count on main, then reads the user record while holding the store's lock, and checks that the
 * store's advert click count has grown by one per video.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * With ads on and the GDT videos playing: a non-VIP user makes up Monday, claims
 * Thursday's sticker set and doubles Friday's honey, each by watching a video.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInVideoTest {

    private static final String PHONE = "13800022107";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        // The server starts with ads for the given provider, so the calendar offers video buttons
        // in place of plain ones.
        server = AppRunner.startServerWithAds("GDT");
    }

    @After
    public void noVideos() {
        AppRunner.videosPlay(false);
    }

    @Test
    public void makeUpClaimAndDoubleByVideo() throws Exception {
        // Turned on before login so every video started in this test plays.
        AppRunner.videosPlay(true);
        System.setProperty("standin.today", "2024-06-13"); // the server's calendar: a Thursday
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        TextView honey = main.findViewById(R.id.tv_migun);

        // Monday, missed, for a video
        main.findViewById(R.id.rl_signin).performClick();
        cell(main, 0).performClick();
        // With ads on, the make-up popup shows retroactive_ad_btn rather than the plain make-up
        // button.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.retroactive_ad_btn) != null, 3000));
        AppRunner.top(main, R.id.retroactive_ad_btn).performClick();
        assertTrue(AppRunner.idleUntil(() -> "110".contentEquals(honey.getText()), 5000));
        // Holds the store's monitor while reading the user's fields, so the reads do not
        // interleave with code that synchronizes on the same store.
        synchronized (server.store()) {
            assertTrue(user.signDays.contains("2024-06-10"));
            assertEquals(110, user.honey);
        }
        // The count for argument 2 is checked after each video: 1 here, then 2 and 3.
        assertEquals(1, server.store().advertClicks(2));

        // today's sticker set, only for a video
        cell(main, 3).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_double_sign_message) != null, 3000));
        TextView claim = AppRunner.top(main, R.id.popup_double_sign_message);
        // The claim message is visible with the video text while the plain sign button is gone, so
        // the video is the only way to claim.
        assertEquals(View.VISIBLE, claim.getVisibility());
        assertEquals(main.getString(R.string.signVideo), claim.getText().toString());
        assertEquals(View.GONE, AppRunner.top(main, R.id.popup_sign_btn).getVisibility());
        claim.performClick();
        // 110 plus the task's 5 is 115; the sticker set itself adds no honey.
        assertTrue(AppRunner.idleUntil(() -> "115".contentEquals(honey.getText()), 5000)); // the daily sign-in task
        synchronized (server.store()) {
            assertTrue(user.signDays.contains("2024-06-13"));
            assertTrue(user.stickerSets.contains(2));
        }
        assertEquals(2, server.store().advertClicks(2));

        // Friday's 30 honey twice
        System.setProperty("standin.today", "2024-06-14");
        AppRunner.top(main, R.id.sign_close_img).performClick();
        Thread.sleep(600); // a second tap within 500 ms is dropped
        main.findViewById(R.id.rl_signin).performClick();
        cell(main, 4).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_double_sign_message) != null, 3000));
        AppRunner.top(main, R.id.popup_double_sign_message).performClick();
        // 115 plus Friday's 30 twice is 175.
        assertTrue(AppRunner.idleUntil(() -> "175".contentEquals(honey.getText()), 5000));
        synchronized (server.store()) {
            assertTrue(user.signDays.contains("2024-06-14"));
            assertEquals(175, user.honey);
        }
        assertEquals(3, server.store().advertClicks(2));
    }

    /** The calendar cell at the position, once the topmost calendar shows it. */
    private static View cell(Activity activity, int position) throws InterruptedException {
        // Position 0 is Monday, 3 Thursday and 4 Friday in the calendar's RecyclerView.
        return AppRunner.row(activity, R.id.sign_recyclerView, position, R.id.sign_item_layout);
    }
}
