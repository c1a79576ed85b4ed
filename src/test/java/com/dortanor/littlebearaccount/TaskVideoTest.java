/*
 * Runs one Robolectric test against a server started with ads on and the "CSJ" setting. After
 * login, the test taps the task list's video entry three times, waiting after each tap until the
 * server's count for task 3 today reaches that round's number. It then opens room child 103
 * through the popup's right button. Server-side user fields are read while holding the store's
 * monitor, the same lock videosWatched takes. Video playback is switched on inside the test and
 * off again after it.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * With ads on and the CSJ videos playing: a non-VIP user watches the task's three videos
 * for its honey jar, then opens the big surprise box in the room with a video. His background
 * music stays on.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskVideoTest {

    /**
     * One number both logs the app in and finds the server's User, so both sides refer to one
     * account.
     */
    private static final String PHONE = "13800022108";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once per class; the returned server is kept so assertions can read its store.
        server = AppRunner.startServerWithAds("CSJ");
    }

    @After
    public void noVideos() {
        // Runs after the test even when an assertion fails, so playback does not stay on for later
        // tests.
        AppRunner.videosPlay(false);
    }

    @Test
    public void videoTaskAndSurpriseBoxByVideo() throws Exception {
        AppRunner.videosPlay(true);
        // Music is set on first, so the later check shows the video steps left it on.
        SPUtils.getInstance("sound_music_sp").put("is_open_music", true);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        TextView pot = main.findViewById(R.id.tv_miguan);

        // three videos for the task's honey jar
        main.findViewById(R.id.rl_signin).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.btn_task_tv) != null, 5000));
        AppRunner.top(main, R.id.btn_task_tv).performClick();
        for (int i = 1; i <= 3; i++) {
            // Copied because the lambda below needs an effectively final value.
            int watched = i;
            AppRunner.task(main, "观看视频").performClick();
            // Round 2, for example, passes only once today's counter reads 2.
            assertTrue(AppRunner.idleUntil(() -> videosWatched(user) == watched, 5000));
            Thread.sleep(600); // a second tap within 500 ms is dropped
        }
        // Three videos leave 6 in the jar, both on screen and on the server.
        assertTrue(AppRunner.idleUntil(() -> "6".contentEquals(pot.getText()), 3000));
        synchronized (server.store()) {
            assertEquals(6, user.pot);
        }
        // One click under key 2 per video, so 3.
        assertEquals(3, server.store().advertClicks(2));
        assertTrue(SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false));
        AppRunner.top(main, R.id.sign_close_img).performClick();

        // the big box, opened for a video
        ViewGroup room = main.findViewById(R.id.fl_screen);
        // Child 103 of the room is the surprise box; it may appear only after the room loads.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.child(room, 103) != null, 5000));
        AppRunner.child(room, 103).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_right_bt) != null, 3000));
        AppRunner.top(main, R.id.popup_right_bt).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.child(room, 103) == null, 5000));
        // The box adds one more, so the jar goes from 6 to 7.
        assertTrue(AppRunner.idleUntil(() -> "7".contentEquals(pot.getText()), 3000));
        synchronized (server.store()) {
            assertTrue(user.rubbishDone.contains(Store.today() + ":103"));
            assertEquals(7, user.pot);
        }
        // The fourth video raises the count from 3 to 4.
        assertEquals(4, server.store().advertClicks(2));
    }

    /**
     * Reads the counter stored under today's date plus ":3", or 0 before any video, so early polls
     * compare 0 rather than unboxing null.
     */
    private static int videosWatched(User user) {
        synchronized (server.store()) {
            return user.taskDone.getOrDefault(Store.today() + ":3", 0);
        }
    }
}
