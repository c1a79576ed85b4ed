/*
 * Plays out a comment thread on another user's page. Peers call the server directly to follow the
 * test user, publish the page and seed three comments, and then the app, logged in as the third
 * user, opens the page from the square. Every step then drives the UI and checks both the rows on
 * screen and the server's comment list. Rows are looked up again on each poll because the lists
 * rebind them. The steps run in a fixed order, since each row position and count depends on what
 * was sent before.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bear.draw.DrawView;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.CommentListActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareDetailActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import standin.server.StandInServer;

/**
 * A page of another user opens with its comments; the user comments on it,
 * answers a comment, reads the whole thread and answers there, then takes the page into the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void readCommentReplyAndReuseAPage() throws Exception {
        // Storage permissions are granted on the shadow application before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each peer calls the server as the account with its phone number, apart from the app.
        SquarePeer author = new SquarePeer(server, "13800033201");
        SquarePeer friend = new SquarePeer(server, "13800033203");
        // The author follows the account the app logs in as, which the header row later shows as a
        // one-way follow.
        author.call("POST", "/journal/user/follow", "{\"uid\":" + new SquarePeer(server, "13800033202").user().id + ",\"unum\":0,\"type\":1}");
        int page = author.publish("Picnic");
        // A top-level comment: parent and top are both 0.
        int top = comment(friend, page, "Lovely colours", 0, 0);
        // The author answers the top comment, so it is both the parent and the thread's top.
        int thanks = comment(author, page, "Thank you", top, top);
        // The friend answers the thanks while the top stays the first comment, so that thread now
        // holds two replies.
        comment(friend, page, "You're welcome", thanks, top);

        MainActivity main = AppRunner.startAndLogIn("13800033202");
        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        RecyclerView feed = ((BaseSmartRefreshLayout) square.findViewById(R.id.rv_square_view)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> feed.findViewHolderForAdapterPosition(0) != null, 5000));
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();

        SquareDetailActivity detail = AppRunner.follow(SquareDetailActivity.class, 5000);
        RecyclerView comments = ((BaseSmartRefreshLayout) detail.findViewById(R.id.rv_list_view)).getRecyclerView();
        // Row 0 is the page header with the counts and the follow label; row 1 holds the first
        // top-level comment.
        assertTrue(AppRunner.idleUntil(() -> row(comments, 1) != null
                && "Lovely colours".equals(text(row(comments, 1), R.id.item_comment)), 5000));
        assertEquals("Picnic", ((TextView) detail.findViewById(R.id.title_choose)).getText().toString());
        // Only one top-level comment exists yet; the two replies do not count.
        assertEquals("1条", text(row(comments, 0), R.id.sq_detail_c_count));
        assertEquals("he follows the user, who doesn't follow him", detail.getString(R.string.square_focus), text(row(comments, 0), R.id.sq_detail_focus));
        assertTrue(AppRunner.texts(row(comments, 1)).toString(), AppRunner.texts(row(comments, 1)).toString().contains("You're welcome"));

        detail.findViewById(R.id.sq_detail_comment).performClick();
        send(detail, "What a view");
        // The new comment takes row 1 and pushes the first comment down to row 2.
        assertTrue(AppRunner.idleUntil(() -> "What a view".equals(text(row(comments, 1), R.id.item_comment)), 5000));
        assertEquals("2条", text(row(comments, 0), R.id.sq_detail_c_count));
        JsonArray list = comments(author, page);
        // The server lists the newest top-level comment first.
        assertEquals("What a view", list.get(0).getAsJsonObject().get("comment_text").getAsString());

        AppRunner.idle(600); // a second tap within 500 ms is dropped
        // Row 2 now holds the first comment, so this reply joins its thread.
        row(comments, 2).findViewById(R.id.item_comment_layout).performClick();
        send(detail, "Where is it?");
        // The first comment is now at index 1 on the server and its reply count goes from 2 to 3.
        assertTrue(AppRunner.idleUntil(() -> comments(author, page).get(1).getAsJsonObject()
                .getAsJsonObject("reply").get("num").getAsInt() == 3, 5000));
        JsonObject reply = comments(author, page).get(1).getAsJsonObject().getAsJsonObject("reply")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("Where is it?", reply.get("comment_text").getAsString());
        // The reply is attached to the top comment, as the parents_id shows.
        assertEquals(top, reply.get("parents_id").getAsInt());

        // the list may bind the row anew, so it is looked up again until it shows the reply
        assertTrue(AppRunner.idleUntil(() -> ((ViewGroup) row(comments, 2).findViewById(R.id.item_reply)).getChildCount() == 3, 5000));
        ViewGroup replies = row(comments, 2).findViewById(R.id.item_reply);
        // The third child of the reply area is the link that opens the whole thread; its text
        // carries the count of 3.
        TextView more = (TextView) replies.getChildAt(2);
        assertEquals("查看全部3条回复 >", more.getText().toString());
        more.performClick();
        CommentListActivity thread = AppRunner.follow(CommentListActivity.class, 5000);
        RecyclerView answers = ((BaseSmartRefreshLayout) thread.findViewById(R.id.rv_list_view)).getRecyclerView();
        // The thread screen lists all 3 replies; each reply sent here raises the count by one, to
        // 4 and then 5.
        assertTrue(AppRunner.idleUntil(() -> answers.getAdapter().getItemCount() == 3, 5000));
        assertEquals("Lovely colours", ((TextView) thread.findViewById(R.id.comment_content)).getText().toString());
        thread.findViewById(R.id.input_comment_layout).performClick();
        send(thread, "On the hill");
        assertTrue(AppRunner.idleUntil(() -> answers.getAdapter().getItemCount() == 4, 5000));
        assertEquals(4, comments(author, page).get(1).getAsJsonObject().getAsJsonObject("reply").get("num").getAsInt());
        AppRunner.idle(600);
        // Tapping a reply row starts an answer to it.
        row(answers, 1).performClick();
        send(thread, "Near the lake");
        assertTrue(AppRunner.idleUntil(() -> answers.getAdapter().getItemCount() == 5, 5000));
        assertEquals("刚刚", text(row(answers, 0), R.id.item_time));
        thread.finish();

        AppRunner.idle(600);
        detail.findViewById(R.id.sq_detail_edit).performClick();
        // The editor gets a longer wait than the other screens.
        EditActivity edit = AppRunner.follow(EditActivity.class, 10000);
        DrawView drawing = edit.findViewById(R.id.fl_edit);
        // At least two items in the DrawView show the page's content was loaded into the editor.
        assertTrue("the page's texts are in the editor", AppRunner.idleUntil(() -> drawing.getItemCount() >= 2, 5000));
    }

    /** Types into the comment popup of the screen and sends it. */
    private static void send(Activity screen, String text) throws InterruptedException {
        // The wait's result is not checked; the send follows as soon as the input exists or the
        // 2000 ms run out.
        AppRunner.idleUntil(() -> screen.findViewById(R.id.input_comment) != null, 2000);
        ((EditText) screen.findViewById(R.id.input_comment)).setText(text);
        screen.findViewById(R.id.input_send).performClick();
    }

    /**
     * Posts a comment as the peer and returns the new comment's id; parent is the comment answered
     * and top the thread's top-level comment.
     */
    private static int comment(SquarePeer peer, int page, String text, int parent, int top) {
        return peer.call("POST", "/journal/text_info/new_user_text_comment", "{\"text\":" + page + ",\"content\":\"" + text
                + "\",\"parent\":" + parent + ",\"comment\":" + top + "}").getAsJsonObject().get("id").getAsInt();
    }

    private static JsonArray comments(SquarePeer peer, int page) {
        // Fetches page 1 with up to 10 top-level comments and up to 2 replies each, and returns
        // the list array.
        return peer.call("POST", "/journal/text_info/comment_list?text=" + page + "&page=1&size=10&reply_size=2", null)
                .getAsJsonObject().getAsJsonArray("list");
    }

    /** The row at the position, scrolled into view; null while the list has no such row. */
    private static View row(RecyclerView list, int position) {
        // Null lets the helper sit inside idleUntil conditions before the row exists.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            return null;
        }
        list.scrollToPosition(position);
        // Measuring and laying out at the current size makes the scroll take effect now, so the
        // holder is bound without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A holder can still be missing if the row is not laid out, in which case the caller polls
        // again.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View row, int id) {
        // Null-tolerant at each step so conditions can call it before the row or view exists.
        View view = row == null ? null : row.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
