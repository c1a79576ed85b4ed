package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * C7, C12 with ads on and the CSJ videos playing: a non-VIP user watches the task's three videos
 * for its honey jar, then opens the big surprise box in the room with a video.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskVideoTest {

    private static final String PHONE = "13800022108";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("standin.ad_status", "1");
        System.setProperty("standin.ad_platform", "CSJ");
        server = AppRunner.startServer();
    }

    @After
    public void noVideos() {
        TTAdNative.playsRewardVideos(false);
    }

    @Test
    public void videoTaskAndSurpriseBoxByVideo() throws Exception {
        TTAdNative.playsRewardVideos(true);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        TextView pot = main.findViewById(R.id.tv_miguan);

        // C7: three videos for the task's honey jar
        main.findViewById(R.id.rl_signin).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.btn_task_tv) != null, 5000));
        AppRunner.top(main, R.id.btn_task_tv).performClick();
        for (int i = 1; i <= 3; i++) {
            int watched = i;
            task(main, "观看视频").performClick();
            assertTrue(AppRunner.idleUntil(() -> videosWatched(user) == watched, 5000));
            Thread.sleep(600); // a second tap within 500 ms is dropped
        }
        assertTrue(AppRunner.idleUntil(() -> "6".contentEquals(pot.getText()), 3000));
        synchronized (server.store()) {
            assertEquals(6, user.pot);
        }
        assertEquals(3, server.store().advertClicks(2));
        AppRunner.top(main, R.id.sign_close_img).performClick();

        // C12: the big box, opened for a video
        ViewGroup room = main.findViewById(R.id.fl_screen);
        assertTrue(AppRunner.idleUntil(() -> child(room, 103) != null, 5000));
        child(room, 103).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_right_bt) != null, 3000));
        AppRunner.top(main, R.id.popup_right_bt).performClick();
        assertTrue(AppRunner.idleUntil(() -> child(room, 103) == null, 5000));
        assertTrue(AppRunner.idleUntil(() -> "7".contentEquals(pot.getText()), 3000));
        synchronized (server.store()) {
            assertTrue(user.rubbishDone.contains(Store.today() + ":103"));
            assertEquals(7, user.pot);
        }
        assertEquals(4, server.store().advertClicks(2));
    }

    /** The row of the task with the title in the topmost task list, scrolled into view. */
    private static View task(Activity activity, String title) throws InterruptedException {
        View[] found = new View[1];
        int[] next = {0};
        AppRunner.idleUntil(() -> {
            RecyclerView list = AppRunner.top(activity, R.id.task_recyclerView);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.task_title_tv);
                if (title.contentEquals(t.getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            if (found[0] == null && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            }
            return found[0] != null;
        }, 5000);
        assertNotNull("task " + title, found[0]);
        return found[0];
    }

    private static int videosWatched(User user) {
        synchronized (server.store()) {
            return user.taskDone.getOrDefault(Store.today() + ":3", 0);
        }
    }

    /** The room's direct child with the view id (a piece of garbage has its id). */
    private static View child(ViewGroup room, int id) {
        for (int i = 0; i < room.getChildCount(); i++) {
            if (room.getChildAt(i).getId() == id) {
                return room.getChildAt(i);
            }
        }
        return null;
    }
}
