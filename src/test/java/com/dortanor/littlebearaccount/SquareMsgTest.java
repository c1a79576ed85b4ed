/*
 * Drives the square's message centre against a running server. Three peers log in over HTTP and
 * act on a page the user publishes: one likes, collects and comments on it, and another follows
 * him. The app then logs in as that user and goes from the square's unread dot through each
 * notification tab to a follow-back. Every UI check polls with AppRunner.idleUntil because the
 * screens load asynchronously. The helpers work on the one RecyclerView fetched from MsgActivity,
 * which each tab refills, and the test ends on the server's User record and unread counts.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.MsgActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.User;

/**
 * Others like, collect and comment on the user's page and
 * follow him; the square shows the unread dot, the notification tabs list each of them, and he
 * follows his new fan back.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareMsgTest {

    /**
     * Shared by the whole class; every SquarePeer below logs in against it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void readNotificationsAndFollowBack() throws Exception {
        // This is the same account the app logs into later. As a peer it publishes first, so the
        // actions below have a page id to point at.
        SquarePeer me = new SquarePeer(server, "13800033402");
        int beach = me.publish("Beach");
        SquarePeer reader = new SquarePeer(server, "13800033401");
        SquarePeer fan = new SquarePeer(server, "13800033403");
        // One peer likes, collects and comments on the page, filling three tabs; the second peer's
        // follow fills the fans tab.
        reader.call("POST", "/journal/text_info/user_text_agree1", "{\"text\":" + beach + ",\"type\":1}");
        reader.call("POST", "/journal/text_info/user_text_collection", "{\"text\":" + beach + ",\"type\":1}");
        reader.call("POST", "/journal/text_info/new_user_text_comment", "{\"text\":" + beach + ",\"content\":\"So blue!\",\"parent\":0,\"comment\":0}");
        fan.call("POST", "/journal/user/follow", "{\"uid\":" + me.user().id + ",\"unum\":0,\"type\":1}");

        MainActivity main = AppRunner.startAndLogIn("13800033402");
        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        // All four actions happened before the square opened, so its first load already finds
        // unread messages.
        assertTrue("unread dot", AppRunner.idleUntil(() -> square.findViewById(R.id.top_msg_red).getVisibility() == View.VISIBLE, 5000));
        square.findViewById(R.id.top_msg).performClick();

        MsgActivity msg = AppRunner.follow(MsgActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) msg.findViewById(R.id.rv_list_view)).getRecyclerView();
        String who = reader.user().nickName;
        // The like tab is the one shown first; its row quotes the title given to publish.
        assertTrue(AppRunner.idleUntil(() -> "点赞了你的作品《Beach》".equals(text(list, R.id.item_comment)), 5000));
        assertEquals(who, text(list, R.id.item_name));
        assertEquals("1", ((TextView) msg.findViewById(R.id.msg_comment_num)).getText().toString());

        tab(msg, R.id.msg_coll);
        assertTrue(AppRunner.idleUntil(() -> "收藏了你的作品《Beach》".equals(text(list, R.id.item_comment)), 5000));
        tab(msg, R.id.msg_comment);
        assertTrue(AppRunner.idleUntil(() -> "So blue!".equals(text(list, R.id.item_comment)), 5000));
        assertEquals("我的作品:《Beach》", text(list, R.id.item_reply));
        tab(msg, R.id.msg_fans);
        assertTrue(AppRunner.idleUntil(() -> "关注了你".equals(text(list, R.id.item_comment)), 5000));
        assertEquals(fan.user().nickName, text(list, R.id.item_name));
        assertEquals(msg.getString(R.string.square_focus), text(list, R.id.item_focus));

        // The fan's row is first and offers the follow label checked just above.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_focus).performClick();
        User mine = me.user();
        // Passes only once the server has stored the follow and the row has switched to the
        // followed label.
        assertTrue(AppRunner.idleUntil(() -> mine.following.contains(fan.user().id)
                && msg.getString(R.string.square_focus_a).equals(text(list, R.id.item_focus)), 5000));
        // Every tab has been shown once by now, so all four counts read zero. The comparison is on
        // the JSON text, so field order matters too.
        JsonObject unread = me.call("GET", "/journal/text_info/unread_message_count", null).getAsJsonObject();
        assertEquals("{\"agree_num\":0,\"collection_num\":0,\"comment_num\":0,\"fans_num\":0}", unread.toString());
    }

    private static void tab(MsgActivity msg, int id) throws InterruptedException {
        AppRunner.idle(100); // the next tap is taken once the last one is handled
        msg.findViewById(id).performClick();
    }

    /**
     * Returns the first row's text, or null while no row is bound or the view is absent, so
     * idleUntil keeps polling instead of throwing.
     */
    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
