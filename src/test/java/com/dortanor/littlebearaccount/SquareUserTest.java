/*
 * Builds a small follow graph with peers before the app starts: the author publishes a page, the
 * fan follows him and likes it, and the author follows the app's user. The app, logged in as that
 * user, opens the author's home from the first square card and checks its counters and page list.
 * It then follows back, checks the fans list, and reports the page with the third reason. The
 * helpers unwrap the refresh layout's list, return a bound row or null, and read activity text as
 * an empty string when absent, so contentEquals can be polled without a null.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.ReportActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareDetailActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareListActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.User;

/**
 * An author's name on a card opens his home page (stats, his pages, likes
 * received); the user follows back this fan of his and sees himself among his fans, then reports
 * him from a page.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareUserTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void visitFollowAndReportAnAuthor() throws Exception {
        SquarePeer author = new SquarePeer(server, "13800033301");
        SquarePeer fan = new SquarePeer(server, "13800033303");
        // Logging this peer in creates the user's account, so the author can follow it; only its
        // User record is kept.
        User me = new SquarePeer(server, "13800033302").user();
        int page = author.publish("Mountain");
        fan.call("POST", "/journal/user/follow", "{\"uid\":" + author.user().id + ",\"unum\":0,\"type\":1}");
        author.call("POST", "/journal/user/follow", "{\"uid\":" + me.id + ",\"unum\":0,\"type\":1}");
        fan.call("POST", "/journal/text_info/user_text_agree1", "{\"text\":" + page + ",\"type\":1}");

        MainActivity main = AppRunner.startAndLogIn("13800033302");
        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        RecyclerView feed = list(square.findViewById(R.id.rv_square_view));
        // The first card is expected to be the author's page.
        assertTrue(AppRunner.idleUntil(() -> row(feed, 0) != null, 5000));
        row(feed, 0).findViewById(R.id.item_name).performClick();

        AccountHActivity home = AppRunner.follow(AccountHActivity.class, 5000);
        // Polls until the home page shows the author's nickname; text returns an empty string
        // until then.
        assertTrue(AppRunner.idleUntil(() -> "小熊3301".contentEquals(text(home, R.id.account_user_nickName_txt)), 5000));
        User who = author.user();
        // The displayed ID is the server id plus 100000; for example, id 5 shows as ID:100005.
        assertEquals("ID:" + (100000 + who.id), text(home, R.id.account_user_ID));
        // One fan so far: the app user has not followed back yet, and the author's own follow
        // points the other way.
        assertEquals("1", text(home, R.id.account_fan_num));
        // One like received, the fan's.
        assertEquals("1", text(home, R.id.account_harvest_thumb_num));
        RecyclerView pages = list(home.findViewById(R.id.rv_list_view));
        assertTrue(AppRunner.idleUntil(() -> row(pages, 0) != null, 5000));
        assertEquals("Mountain", ((TextView) row(pages, 0).findViewById(R.id.item_title)).getText().toString());

        home.findViewById(R.id.account_harvest_thumb).performClick();
        // The likes popup repeats the same count.
        assertEquals(home.getString(R.string.square_h_thumb_num, "1"), text(home, R.id.popup_h_thumb_num));

        // he follows the user already: following him back makes them mutual
        assertEquals(home.getString(R.string.square_focus), text(home, R.id.user_focus));
        AppRunner.idle(100); // the next tap is taken once the last one is handled
        home.findViewById(R.id.user_focus).performClick();
        // Needs both the server's record of the follow and the button's switch to the followed
        // label.
        assertTrue(AppRunner.idleUntil(() -> me.following.contains(who.id)
                && home.getString(R.string.square_focus_a).contentEquals(text(home, R.id.user_focus)), 5000));

        AppRunner.idle(100);
        home.findViewById(R.id.account_fan).performClick();
        SquareListActivity fans = AppRunner.follow(SquareListActivity.class, 5000);
        RecyclerView people = list(fans.findViewById(R.id.rv_list_view));
        // Now two fans, and the second row must be bound before both rows are read.
        assertTrue(AppRunner.idleUntil(() -> people.getAdapter().getItemCount() == 2 && row(people, 1) != null, 5000));
        // The app user, who followed last, is listed before the earlier fan.
        assertEquals("the newest fan first", me.nickName, ((TextView) row(people, 0).findViewById(R.id.item_name)).getText().toString());
        assertEquals(fan.user().nickName, ((TextView) row(people, 1).findViewById(R.id.item_name)).getText().toString());
        fans.finish();
        home.finish();

        AppRunner.idle(600); // a second tap within 500 ms is dropped
        // Back on the square, tapping the same card opens the page's detail.
        row(feed, 0).performClick();
        SquareDetailActivity detail = AppRunner.follow(SquareDetailActivity.class, 5000);
        // The result is not asserted; the flow goes on once the title shows or the wait runs out.
        AppRunner.idleUntil(() -> "Mountain".contentEquals(text(detail, R.id.title_choose)), 5000);
        detail.findViewById(R.id.title_right).performClick();
        ReportActivity report = AppRunner.follow(ReportActivity.class, 5000);
        RecyclerView reasons = report.findViewById(R.id.report_list);
        // The third reason row, at position 2, is the one chosen and compared at the end.
        assertTrue(AppRunner.idleUntil(() -> row(reasons, 2) != null, 5000));
        String reason = ((TextView) row(reasons, 2).findViewById(R.id.item_name)).getText().toString();
        row(reasons, 2).performClick();
        report.findViewById(R.id.report_sure).performClick();
        // The report screen closes itself after a successful report, and the toast is read after
        // that.
        assertTrue(AppRunner.idleUntil(report::isFinishing, 5000));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("辱骂攻击", reason);
    }

    private static RecyclerView list(View refreshLayout) {
        return ((BaseSmartRefreshLayout) refreshLayout).getRecyclerView();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Unlike the other tests' helpers this returns an empty string, never null, because callers
     * pass the result to contentEquals.
     */
    private static CharSequence text(android.app.Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}
