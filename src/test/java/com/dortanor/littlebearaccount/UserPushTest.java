/*
 * Builds PushActivity with a "body" extra whose nested body.activity names NewsActivity, then
 * waits for it to finish. It drains every started intent, requires a LaunchActivity among them,
 * and keeps the one for NewsActivity. NewsActivity is built from that intent, its two messages are
 * checked in order, and tapping the second row must load that message's page in WebActivity.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.model.entity.NewsBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.LaunchActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.NewsActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.PushActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.NewsAdapter;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * A tapped push that names the messages screen opens the app and that screen; it lists
 * the official messages, newest first, and one opens its page in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPushTest {
    @BeforeClass
    public static void server() throws Exception {
        // The server is not kept, as nothing here reads its store.
        AppRunner.startServer();
    }

    @Test
    public void pushOpensTheMessagesScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        // The JSON nests twice: the outer "body" key holds an object whose "activity" key is the
        // full class name of the target screen.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("body", "{\"body\":{\"activity\":\"" + NewsActivity.class.getName() + "\"}}");
        ActivityController<PushActivity> opened = Robolectric.buildActivity(PushActivity.class, push).setup();
        // The result is not asserted; the checks on the started intents below fail instead if the
        // push was not handled.
        AppRunner.idleUntil(opened.get()::isFinishing, 3000);
        List<String> started = new ArrayList<>();
        Intent screen = null;
        // Each call takes the next intent off the shadow's queue, so the loop ends once none are
        // left.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            // Keeps the last intent aimed at NewsActivity; every other started class is only
            // recorded.
            screen = NewsActivity.class.getName().equals(i.getComponent().getClassName()) ? i : screen;
        }
        // On failure, the message lists every started class name.
        assertTrue(started.toString(), started.contains(LaunchActivity.class.getName()) && screen != null);
        // Robolectric does not start the recorded intent itself, so the screen is built from it to
        // receive its extras.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, screen).setup().get();

        RecyclerView list = ((BaseSmartRefreshLayout) news.findViewById(R.id.news_list)).getRecyclerView();
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        // Waits for both the adapter count and the laid-out children, so row views exist before
        // one is clicked.
        assertTrue(AppRunner.idleUntil(() -> adapter.getItemCount() == 2 && list.getChildCount() == 2, 5000));
        List<String> titles = new ArrayList<>();
        for (NewsBean bean : adapter.getData()) {
            titles.add(bean.getTitle());
        }
        // Titles are read from the adapter's data, newest first.
        assertEquals(Arrays.asList("手帐本可以设置密码啦", "小熊手帐使用教程"), titles);

        // Child 1 is the second row, the tutorial message.
        list.getChildAt(1).performClick();
        WebActivity web = AppRunner.follow(WebActivity.class, 3000);
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The whole URL is compared, host included, as a literal string.
        assertEquals("https://news.example/app_view/journal/message_detail_view.html?msg_id=1", page);
    }
}
