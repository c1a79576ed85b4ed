package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * "me" shows the user's name, counts and notebook; the mail icon opens
 * the tutorial page; the QQ icon opens QQ's group page; settings show the days and furniture, find
 * no newer version, and log the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private static final String PHONE = "13800044005";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void centreTutorialQqSettingsAndLogout() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        String token = SPUtils.getInstance().getString("token");
        // the device has QQ, which opens group links
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqopensdkapi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, filter);

        main.findViewById(R.id.iv_user).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.fragment_user_list) != null, 3000));
        TextView name = main.findViewById(R.id.fragment_user_nickName_txt);
        assertTrue(AppRunner.idleUntil(() -> "小熊4005".contentEquals(name.getText()), 5000));
        assertEquals("0", ((TextView) main.findViewById(R.id.fragment_fan_num)).getText().toString());
        RecyclerView books = ((BaseSmartRefreshLayout) main.findViewById(R.id.fragment_user_list)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(books).contains("我的手帐"), 5000));

        // the tutorial page of this server
        main.findViewById(R.id.fragment_user_news_img).performClick();
        WebActivity web = AppRunner.follow(WebActivity.class, 3000);
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/app_view/journal/message_detail_view.html?msg_id=1", page);
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("<title>教程</title>"));
        }

        // QQ opens on the group of the home's tips
        main.findViewById(R.id.fragment_user_qq_img).performClick();
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(group);
        assertTrue(group.getDataString(), group.getDataString().endsWith("standin-qq-group"));

        // settings show the days of use and the furniture owned
        AppRunner.idle(100); // a tap in the same frame as the last one is dropped
        main.findViewById(R.id.fragment_user_set_img).performClick();
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.set_title1) != null, 3000));
        assertEquals("1", ((TextView) main.findViewById(R.id.set_title1)).getText().toString());
        assertEquals(String.valueOf(user.furniture.size()), ((TextView) main.findViewById(R.id.set_title2)).getText().toString());

        // this is the newest version
        main.findViewById(R.id.set_version).performClick();
        assertTrue(AppRunner.idleUntil(() -> "无更新".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));

        // logged out here and on the server; the home shows again
        main.findViewById(R.id.set_exit).performClick();
        assertTrue(AppRunner.idleUntil(() -> !SPUtils.getInstance().getBoolean("login_status"), 5000));
        assertNull(server.store().userByToken(token));
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.iv_home).isSelected(), 3000));
        assertNull(main.findViewById(R.id.set_exit));
        assertFalse(main.findViewById(R.id.iv_user).isSelected());
    }
}
