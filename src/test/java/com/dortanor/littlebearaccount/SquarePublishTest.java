/*
 * Publishes pages through the editor and checks where they land, using the server's User record
 * (its pages and each page's show flag) and the square's feed. The first save keeps the square box
 * ticked and is found in the newest feed and in the "my" tab. Three peers then report the user,
 * and the next publish stops at a popup quoting the report reason. Unticking the box lets the same
 * page save unpublished. The edit field keeps the latest editor so the ban popup can be looked up
 * on it.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.User;

/**
 * A blank page saved with "show in the square" ticked is in the square, among the newest and
 * under "my" pages. Once enough users have reported the user, publishing shows the ban with its
 * reason and saves nothing; without the tick the page is still saved, not published.
 */
@RunWith(RobolectricTestRunner.class)
public class SquarePublishTest {

    private static StandInServer server;
    /** The editor of the last writeAndSave. */
    private EditActivity edit;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void publishAPageThenTheBanStopsPublishing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRunner.startAndLogIn("13800033602");
        User me = server.store().userByMobile("13800033602");
        Dialog save = writeAndSave(main, "Seaside");
        // The save dialog opens with the square box already ticked.
        assertTrue(save.findViewById(R.id.edit_save_check_square).isSelected());
        save.findViewById(R.id.edit_save_complete).performClick();
        // The save reaches the server asynchronously; show 1 marks a page published to the square.
        assertTrue(AppRunner.idleUntil(() -> me.pages.size() == 1, 10000));
        assertEquals(1, me.pages.get(0).show);

        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        RecyclerView feed = ((BaseSmartRefreshLayout) square.findViewById(R.id.rv_square_view)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> "Seaside".equals(title(feed)), 5000));
        square.findViewById(R.id.tv_my).performClick();
        // The "my" tab holds just this one page.
        assertTrue(AppRunner.idleUntil(() -> feed.getAdapter().getItemCount() == 1 && "Seaside".equals(title(feed)), 5000));
        // Closed before the next page is written from main.
        square.finish();

        // Three reports, one per peer, all with the same reason, which the ban popup must quote
        // later.
        for (String phone : new String[]{"13800033601", "13800033603", "13800033604"}) {
            new SquarePeer(server, phone).call("POST", "/journal/user/report", "{\"u\":" + me.id + ",\"reason\":\"抄袭他人作品\"}");
        }
        AppRunner.idle(600); // a second tap within 500 ms is dropped
        save = writeAndSave(main, "Harbour");
        save.findViewById(R.id.edit_save_complete).performClick();
        // A fixed wait rather than a poll: the popup is expected to be up after it.
        AppRunner.idle(500);
        TextView ban = edit.findViewById(R.id.popup_content);
        assertTrue(String.valueOf(ban), ban != null && ban.getText().toString().contains("抄袭他人作品"));
        // Still only the first page, because the blocked save stored nothing.
        assertEquals("nothing is saved", 1, me.pages.size());

        // Dismissing the popup leaves the save dialog open. Unticking the square box there lets
        // the same save go through unpublished.
        edit.findViewById(R.id.popup_cancel).performClick();
        save.findViewById(R.id.edit_save_check_square).performClick();
        save.findViewById(R.id.edit_save_complete).performClick();
        assertTrue(AppRunner.idleUntil(() -> me.pages.size() == 2, 10000));
        assertEquals("Harbour", me.pages.get(1).title);
        // Show 0 means saved but not published.
        assertEquals(0, me.pages.get(1).show);
    }

    /** From the home's +: a blank page with a text, then "next"; returns the save dialog titled. */
    private Dialog writeAndSave(MainActivity main, String title) throws Exception {
        // Kept in the field because the ban popup is looked up on this editor.
        edit = AppRunner.blankPage(main);
        AppRunner.addText(edit, "By the sea");
        return AppRunner.saveDialog(edit, title);
    }

    /**
     * Returns the first feed row's title, or null while nothing is bound, for polling.
     */
    private static String title(RecyclerView feed) {
        RecyclerView.ViewHolder holder = feed.findViewHolderForAdapterPosition(0);
        View view = holder == null ? null : holder.itemView.findViewById(R.id.item_title);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
