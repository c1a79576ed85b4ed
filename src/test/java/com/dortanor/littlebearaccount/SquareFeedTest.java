/*
 * Checks the square feed and the lists of liked and collected pages. One peer publishes two pages
 * through the server and a second peer likes one of them; the app, logged in as a third user, then
 * browses and taps hearts and stars. After each tap the test waits for the card's numbers and
 * compares them with the page details fetched from the server.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareHandActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The square lists other users' pages newest first and by likes; a heart and
 * a star on a card like and collect the page; "my likes" and "my collection" list it, and there the
 * heart and the star take the like and the collection back.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareFeedTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void browseLikeAndCollectPagesOfOthers() throws Exception {
        SquarePeer author = new SquarePeer(server, "13800033101");
        // Published before the sunny page, so it comes second in the newest-first order.
        int rainy = author.publish("Rainy walk");
        int sunny = author.publish("Sunny park");
        // Another user's like gives this page one like, which puts it first when the feed sorts by
        // likes.
        new SquarePeer(server, "13800033103").call("POST", "/journal/text_info/user_text_agree1", "{\"text\":" + rainy + ",\"type\":1}");

        MainActivity main = AppRunner.startAndLogIn("13800033102");
        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        RecyclerView feed = list(square, R.id.rv_square_view);
        // Waiting for row 1 first ensures both cards are loaded before row 0 is checked.
        assertTrue(AppRunner.idleUntil(() -> "Rainy walk".equals(text(feed, 1, R.id.item_title)), 5000));
        assertEquals("newest first", "Sunny park", text(feed, 0, R.id.item_title));

        // tv_hot switches the feed to sorting by likes.
        square.findViewById(R.id.tv_hot).performClick();
        assertTrue("most liked first", AppRunner.idleUntil(() -> "Rainy walk".equals(text(feed, 0, R.id.item_title)), 5000));
        assertEquals("1", text(feed, 0, R.id.item_like_num));

        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_like_iv).performClick();
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coll_iv).performClick();
        // One like from the other peer plus this one makes 2; the star gives 1 collection.
        assertTrue(AppRunner.idleUntil(() -> "2".equals(text(feed, 0, R.id.item_like_num))
                && "1".equals(text(feed, 0, R.id.item_coll_num)), 5000));
        JsonObject page = details(author, rainy);
        assertEquals(2, page.get("agree_num").getAsInt());
        assertEquals(1, page.get("collection_num").getAsInt());
        // The other page stays untouched at 0 likes.
        assertEquals(0, details(author, sunny).get("agree_num").getAsInt());

        square.finish();

        main.findViewById(R.id.iv_user).performClick();
        AppRunner.idle(500);
        // fragment_thumb opens the liked pages in SquareHandActivity.
        main.findViewById(R.id.fragment_thumb).performClick();
        SquareHandActivity liked = AppRunner.follow(SquareHandActivity.class, 5000);
        RecyclerView likes = list(liked, R.id.square_hand_list);
        assertTrue(AppRunner.idleUntil(() -> "Rainy walk".equals(text(likes, 0, R.id.item_title)), 5000));
        assertEquals(1, likes.getAdapter().getItemCount());
        // In this list the heart takes the like back and the card drops out, so the count falls
        // from 2 to 1.
        likes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_like_iv).performClick();
        assertTrue(AppRunner.idleUntil(() -> likes.getAdapter().getItemCount() == 0, 5000));
        assertEquals(1, details(author, rainy).get("agree_num").getAsInt());
        liked.finish();

        AppRunner.idle(600);
        main.findViewById(R.id.iv_add).performClick();
        TemplateActivity templates = AppRunner.follow(TemplateActivity.class, 5000);
        // The collected pages open in the same SquareHandActivity, reached through the template
        // screen.
        templates.findViewById(R.id.top_coll).performClick();
        SquareHandActivity collected = AppRunner.follow(SquareHandActivity.class, 5000);
        RecyclerView stars = list(collected, R.id.square_hand_list);
        assertTrue(AppRunner.idleUntil(() -> "Rainy walk".equals(text(stars, 0, R.id.item_title)), 5000));
        stars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coll_iv).performClick();
        assertTrue(AppRunner.idleUntil(() -> stars.getAdapter().getItemCount() == 0, 5000));
        // The star here takes the collection back, so the count returns to 0.
        assertEquals(0, details(author, rainy).get("collection_num").getAsInt());
    }

    private static JsonObject details(SquarePeer peer, int page) {
        return peer.call("POST", "/journal/text_info/user_text_details", "{\"text\":" + page + "}").getAsJsonObject();
    }

    private static RecyclerView list(Activity activity, int id) {
        return ((BaseSmartRefreshLayout) activity.findViewById(id)).getRecyclerView();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Unlike the detail test's helper this neither scrolls nor lays out, so it returns null
        // until the row is bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
