package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * With ads on and the CSJ videos playing: a non-VIP user, his day's spin used, watches a video
 * for one more and spins it. The draws follow game_seed 28: honey, then the potted plant he owns,
 * paid out as honeypot.
 */
@RunWith(RobolectricTestRunner.class)
public class DialVideoTest {

    private static final String PHONE = "13800022106";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.game_seed", "28");
        server = AppRunner.startServerWithAds("CSJ");
    }

    @After
    public void noVideos() {
        AppRunner.videosPlay(false);
    }

    @Test
    public void extraSpinByVideo() throws Exception {
        AppRunner.videosPlay(true);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_game).performClick();
        DialActivity dial = AppRunner.follow(DialActivity.class, 5000);
        dial.findViewById(R.id.title_swap).performClick(); // from the blind box to the wheel
        TextView spin = dial.findViewById(R.id.dial_lucky_draw);
        String oneOfOne = dial.getString(R.string.dial_lucky_draw, "1", "1");
        assertTrue(AppRunner.idleUntil(() -> oneOfOne.contentEquals(spin.getText()), 5000));
        spin.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(dial, R.id.popup_dial_btn) != null, 15000));
        AppRunner.top(dial, R.id.popup_dial_btn).performClick();
        String video = dial.getString(R.string.dial_lucky_draw_video);
        assertTrue(AppRunner.idleUntil(() -> video.contentEquals(spin.getText()), 3000));

        Thread.sleep(600); // a second tap within 500 ms is dropped
        spin.performClick(); // the video, then one more spin
        String oneOfTwo = dial.getString(R.string.dial_lucky_draw, "1", "2");
        assertTrue(AppRunner.idleUntil(() -> oneOfTwo.contentEquals(spin.getText()), 5000));
        assertEquals(1, server.store().advertClicks(2));
        spin.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(dial, R.id.popup_dial_name) != null, 15000));
        synchronized (server.store()) {
            assertEquals(110, user.honey);
            assertEquals(7, user.pot);
        }
        TextView pot = main.findViewById(R.id.tv_miguan);
        assertTrue(AppRunner.idleUntil(() -> "7".contentEquals(pot.getText()), 3000));
    }
}
