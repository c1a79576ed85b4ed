package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * For a VIP, in the calendar that opens by itself once a day, after the day's VIP offer:
 * Thursday's sticker set is claimed without a video, Friday's honey is doubled for free.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInVipTest {

    private static final String PHONE = "13800022102";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void vipClaimsItemRewardAndDoublesHoney() throws Exception {
        User user = server.store().newUser();
        user.mobile = PHONE;
        user.vip = 1;
        user.vipTime = Store.now() + 30 * 86400L;
        System.setProperty("standin.today", "2024-06-13"); // the server's calendar: a Thursday
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        // the daily VIP offer; once it is closed the day's calendar opens by itself
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_vip_close) != null, 3000));
        AppRunner.top(main, R.id.popup_vip_close).performClick();

        cell(main, 3).performClick(); // today: the sticker set 花花草草
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_double_sign_message) != null, 3000));
        TextView free = AppRunner.top(main, R.id.popup_double_sign_message);
        assertEquals("免费领取", free.getText().toString());
        assertEquals(View.GONE, AppRunner.top(main, R.id.popup_sign_btn).getVisibility());
        free.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.onServer(() -> user.signDays.contains("2024-06-13")), 5000));
        assertTrue(AppRunner.onServer(() -> user.stickerSets.contains(2)));
        assertEquals(105, (int) AppRunner.onServer(() -> user.honey)); // the daily sign-in task

        System.setProperty("standin.today", "2024-06-14"); // Friday: 30 honey
        AppRunner.top(main, R.id.sign_close_img).performClick();
        main.findViewById(R.id.rl_signin).performClick();
        cell(main, 4).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_double_sign_message) != null, 3000));
        AppRunner.top(main, R.id.popup_double_sign_message).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.onServer(() -> user.signDays.contains("2024-06-14")), 5000));
        assertEquals(165, (int) AppRunner.onServer(() -> user.honey));
        // the app's balance (a VIP's home shows the VIP badge in place of the counts)
        assertTrue(AppRunner.idleUntil(() -> AppConstant.getInstance().getHoney() == 165, 3000));
    }

    /** The calendar cell at the position, once the topmost calendar shows it. */
    private static View cell(Activity activity, int position) throws InterruptedException {
        return AppRunner.row(activity, R.id.sign_recyclerView, position, R.id.sign_item_layout);
    }
}
