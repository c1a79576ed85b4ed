package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * With ads on: small pieces of garbage give honey at a tap, two at once too; the big
 * surprise box asks a non-VIP for a video and gives nothing when none plays, and opens at once for
 * a VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskGarbageTest {

    private static final String PHONE = "13800022104";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServerWithAds("GDT");
    }

    @Test
    public void pickUpGarbage() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        ViewGroup room = main.findViewById(R.id.fl_screen);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.child(room, 102) != null && AppRunner.child(room, 103) != null, 5000));

        AppRunner.child(room, 103).performClick(); // the big box
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_right_bt) != null, 3000));
        AppRunner.top(main, R.id.popup_right_bt).performClick();
        assertTrue(AppRunner.idleUntil(() -> "获取视频失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        AppRunner.idle(500);
        assertFalse(user.rubbishDone.contains(Store.today() + ":103"));
        assertEquals(5, user.pot);
        assertNotNull(AppRunner.child(room, 103));

        // meanwhile the user has become a VIP; the app learns it with the next user refresh
        user.vip = 1;
        user.vipTime = Store.now() + 30 * 86400L;
        AppRunner.child(room, 101).performClick();
        AppRunner.child(room, 102).performClick(); // a second piece within the first one's 500 ms
        // the app's clock stands still while the server answers both and the answers come back
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            synchronized (server.store()) {
                if (user.rubbishDone.containsAll(Arrays.asList(Store.today() + ":101", Store.today() + ":102"))) {
                    break;
                }
            }
        }
        Thread.sleep(300);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.child(room, 101) == null && AppRunner.child(room, 102) == null, 5000));
        assertTrue(user.rubbishDone.contains(Store.today() + ":101"));
        assertEquals(110, user.honey);
        // the refresh: the home shows the VIP badge in place of the counts
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.top_vip_ic).getVisibility() == View.VISIBLE, 3000));
        assertEquals(110, AppConstant.getInstance().getHoney());

        AppRunner.child(room, 103).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.child(room, 103) == null, 5000));
        assertEquals(6, user.pot);
        assertTrue(AppRunner.idleUntil(() -> AppConstant.getInstance().getHoneypot() == 6, 3000));
    }
}
