/*
 * Sets up a weekly ranking using peers only: two publish pages and the peers like them, so the
 * forest author has two likes, the lake author one, and the app's user none. The app then checks
 * the rank screen, then the hall of fame under a shifted device time zone. Last it searches users
 * by a nickname key and by displayed ID, ending on the found author's home page. The text helpers
 * return null while nothing is shown yet, so idleUntil keeps waiting.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.RankActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.RewardActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SearchActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;

import standin.server.StandInServer;

/**
 * This week's ranking puts the most liked author first (the user himself is not
 * ranked); the hall of fame lists the past weeks (labelled as the server's weeks) and months;
 * users are found by nickname and by ID.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareRankTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void rankingHallOfFameAndSearch() throws Exception {
        SquarePeer forest = new SquarePeer(server, "13800033501");
        SquarePeer lake = new SquarePeer(server, "13800033503");
        SquarePeer third = new SquarePeer(server, "13800033504");
        int forestPage = forest.publish("Forest");
        int lakePage = lake.publish("Lake");
        // Forest gets two likes (from lake and third) and lake gets one, so forest ranks first and
        // lake second.
        like(lake, forestPage);
        like(third, forestPage);
        like(forest, lakePage);

        MainActivity main = AppRunner.startAndLogIn("13800033502");
        main.findViewById(R.id.rl_square).performClick();
        SquareActivity square = AppRunner.follow(SquareActivity.class, 5000);
        square.findViewById(R.id.top_rank).performClick();
        RankActivity rank = AppRunner.follow(RankActivity.class, 5000);
        rank.findViewById(R.id.popup_rank_rules_ok).performClick(); // the rules show on the first visit
        assertTrue(AppRunner.idleUntil(() -> forest.user().nickName.equals(text(rank, R.id.rank_1_name)), 5000));
        // Rank one shows its like count formatted from the text "2".
        assertEquals(rank.getString(R.string.rank_agree_nums, "2"), text(rank, R.id.rank_1_num));
        assertEquals(lake.user().nickName, text(rank, R.id.rank_2_name));
        // The logged-in user published nothing and received no likes, so his own slot shows the
        // no-rank text.
        assertEquals("未上榜", text(rank, R.id.rank_num_tv));

        // the weeks are the server's (UTC+8); the device's day is always a day behind them here
        TimeZone zone = TimeZone.getDefault();
        // GMT-16:00 is exactly 24 hours behind UTC+8, so at any instant the device's date is the
        // server's date minus one day. The old zone was saved just above so it can be restored.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-16:00"));
        // Computed in UTC+8 whatever the default zone is, so it matches the week the server
        // labels.
        String week = weeksAgo(4);
        AppRunner.idle(100); // the next tap is taken once the last one is handled
        rank.findViewById(R.id.rank_winners).performClick();
        RewardActivity fame = AppRunner.follow(RewardActivity.class, 5000);
        RecyclerView past = ((BaseSmartRefreshLayout) fame.findViewById(R.id.rv_list_view)).getRecyclerView();
        // Also waits for the fourth row to be bound, since its label is read right after.
        assertTrue("four past weeks", AppRunner.idleUntil(() -> past.getAdapter().getItemCount() == 4
                && past.findViewHolderForAdapterPosition(3) != null, 5000));
        // the gallery shows the oldest week first
        String label = ((TextView) past.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.reward_day_tv)).getText().toString();
        // If a new week starts between computing week and reading the label, recomputing now
        // yields the later week, so either value is accepted.
        assertTrue(label, label.equals(week) || label.equals(weeksAgo(4))); // a week may have begun meanwhile
        // Restored once the week label is read, so the month tab is checked in the normal zone.
        TimeZone.setDefault(zone);
        fame.findViewById(R.id.tv_rank_month).performClick();
        assertTrue("three past months", AppRunner.idleUntil(() -> past.getAdapter().getItemCount() == 3, 5000));
        fame.finish();
        rank.finish();

        AppRunner.idle(600);
        square.findViewById(R.id.top_search).performClick();
        SearchActivity search = AppRunner.follow(SearchActivity.class, 5000);
        RecyclerView found = ((BaseSmartRefreshLayout) search.findViewById(R.id.rv_list_view)).getRecyclerView();
        EditText key = search.findViewById(R.id.search_et);
        // The key is the last four digits of the forest peer's phone; exactly one user should
        // match it.
        key.setText("3501");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRunner.idleUntil(() -> forest.user().nickName.equals(text(found, R.id.item_name)), 5000));
        assertEquals(1, found.getAdapter().getItemCount());

        search.findViewById(R.id.search_type).performClick();
        AppRunner.idleUntil(() -> search.findViewById(R.id.popup_id) != null, 2000);
        search.findViewById(R.id.popup_id).performClick();
        // The ID shown is the server id plus 100000, so id 7 would be searched as 100007.
        int id = 100000 + lake.user().id;
        key.setText(String.valueOf(id));
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Result rows write the ID with a full-width colon.
        assertTrue(AppRunner.idleUntil(() -> ("ID：" + id).equals(text(found, R.id.item_ids)), 5000));
        assertEquals(lake.user().nickName, text(found, R.id.item_name));
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        AccountHActivity home = AppRunner.follow(AccountHActivity.class, 5000);
        assertTrue(AppRunner.idleUntil(() -> lake.user().nickName.equals(text(home, R.id.account_user_nickName_txt)), 5000));
    }

    /** The week that many weeks back, Monday to Sunday in UTC+8, as the hall of fame labels it ("5.6~5.12"). */
    private static String weeksAgo(int weeks) {
        // Takes Monday of the current UTC+8 week and steps back by weeks. The Sunday six days
        // later closes the range, written as month.day~month.day with no zero padding.
        LocalDate monday = LocalDate.now(ZoneId.of("Asia/Shanghai")).with(DayOfWeek.MONDAY).minusWeeks(weeks);
        LocalDate sunday = monday.plusDays(6);
        return monday.getMonthValue() + "." + monday.getDayOfMonth() + "~" + sunday.getMonthValue() + "." + sunday.getDayOfMonth();
    }

    private static void like(SquarePeer peer, int page) {
        peer.call("POST", "/journal/text_info/user_text_agree1", "{\"text\":" + page + ",\"type\":1}");
    }

    /**
     * Returns null when the screen has no such view yet, so idleUntil keeps polling.
     */
    private static String text(android.app.Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View view = holder == null ? null : holder.itemView.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
