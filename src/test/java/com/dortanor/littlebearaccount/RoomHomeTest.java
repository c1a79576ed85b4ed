package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * After logging in the user sees his room with its furniture, the bear and his
 * balance; the day's advert opens its web page with his phone number, the day's VIP offer opens
 * the VIP page and then the sign-in calendar; tapping the bear makes it speak.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomHomeTest {

    private static final String PHONE = "13800011103";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void roomAdvertVipOfferAndTheBearSpeaking() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        ViewGroup room = main.findViewById(R.id.fl_screen);
        assertTrue(AppRunner.idleUntil(() -> {
            for (int id = 2; id <= 9; id++) {
                if (room.findViewById(id) == null) {
                    return false;
                }
            }
            return bear(room) != null;
        }, 10000));
        assertEquals("100", ((TextView) main.findViewById(R.id.tv_migun)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_miguan)).getText().toString());

        // the advert popup's banner opens the advert's page with the user's phone (Base64)
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.popup_ad_banner) != null, 5000));
        RecyclerView banner = find(AppRunner.top(main, R.id.popup_ad_banner), RecyclerView.class);
        assertTrue(AppRunner.idleUntil(() -> banner.getChildCount() > 0, 3000));
        banner.getChildAt(0).performClick();
        WebActivity web = AppRunner.follow(WebActivity.class, 5000);
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/files/advert/popup_1.html?m=" + Base64.encodeToString(PHONE.getBytes("UTF-8"), Base64.NO_WRAP)));

        // the VIP offer opens the VIP page, then the sign-in calendar shows
        assertNotNull(AppRunner.top(main, R.id.popup_vip_open));
        AppRunner.top(main, R.id.popup_vip_open).performClick();
        AppRunner.follow(VipActivity.class, 5000);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(main, R.id.sign_recyclerView) != null, 5000));
        AppRunner.top(main, R.id.sign_close_img).performClick();
        AppRunner.idle(300);

        // a tap on the bear puts one of its tips into the bubble
        List<String> tips = Arrays.asList("今天过得怎么样？写篇日记吧～", "小屋越来越温馨啦！", "记得每天来签到领蜂蜜哦", "加入小熊的QQ群，一起聊天吧");
        TextView tip = main.findViewById(R.id.tv_tips);
        tip.setText("");
        bear(room).performClick();
        assertTrue(AppRunner.idleUntil(() -> tip.length() > 0, 3000));
        assertTrue(tip.getText().toString(), tips.contains(tip.getText().toString()));
    }

    /** The bear's view: the room's child with id -1 (View.NO_ID, which findViewById never finds). */
    private static View bear(ViewGroup room) {
        for (int i = 0; i < room.getChildCount(); i++) {
            if (room.getChildAt(i).getId() == -1) {
                return room.getChildAt(i);
            }
        }
        return null;
    }

    /** The first view of the class in the tree. */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
