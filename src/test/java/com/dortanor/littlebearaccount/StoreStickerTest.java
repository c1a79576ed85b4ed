/*
 * Drives the app under Robolectric against the server started once for the class: it logs in,
 * opens the store from the home screen, checks the sticker list and the honey balance, buys one
 * pack from its details screen, then tries a dearer pack. The assertions read the server's own
 * User object, so the app's requests and the test's checks work on the same record. Row, open and
 * confirm are shared helpers, and each one waits for the view it needs before acting.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.server.StandInServer;
import standin.server.User;

/**
 * The store's sticker tab lists the packs with the honey balance; the user buys a pack
 * for 50 honey, then a pack of 300 honey is refused for want of honey.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreStickerTest {

    private static final String PHONE = "13800011201";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void buyAStickerPackWithHoney() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        // Fetched after login; every later check on honey and stickerSets reads this same object
        // as the app's purchases change it.
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.follow(StoreActivity.class, 5000);
        RecyclerView packs = ((BaseSmartRefreshLayout) store.findViewById(R.id.bsrl_items)).getRecyclerView();
        // The row at position 3 must be laid out before the checks below, because
        // findViewHolderForAdapterPosition returns null for rows that are not yet on screen.
        assertTrue(AppRunner.idleUntil(() -> packs.findViewHolderForAdapterPosition(3) != null, 5000));
        // The starting balance of 100 is what the later checks count down from: 100 minus 50
        // leaves 50.
        assertEquals("100", ((TextView) store.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(Arrays.asList("小熊表情", "花花草草", "童话城堡", "夏日派对"), Arrays.asList(row(packs, 0, R.id.tv_wares_name),
                row(packs, 1, R.id.tv_wares_name), row(packs, 2, R.id.tv_wares_name), row(packs, 3, R.id.tv_wares_name)));
        // the starter pack is marked owned
        assertEquals(View.VISIBLE, packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_own).getVisibility());
        assertEquals(View.GONE, packs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_own).getVisibility());

        // Position 1 is the first pack that the test expects not to be owned.
        StoreDetailsActivity pack = open(store, packs, 1);
        TextView price = pack.findViewById(R.id.tv_price);
        // The price reads "*50" only once the details screen has loaded its pack, so the tap below
        // waits for that.
        assertTrue(AppRunner.idleUntil(() -> "*50".contentEquals(price.getText()), 5000));
        price.performClick();
        confirm(pack);
        // Polls the server's record because the purchase reaches it asynchronously.
        assertTrue(AppRunner.idleUntil(() -> user.stickerSets.contains(2), 5000));
        assertEquals(50, user.honey);
        assertTrue(AppRunner.idleUntil(() -> pack.findViewById(R.id.tv_own).getVisibility() == View.VISIBLE, 3000));
        // Closing the details screen puts the store back on top for the next open.
        pack.finish();

        // the honey left is too little for a pack of 300: the app refuses and offers VIP instead
        Thread.sleep(600); // a second tap within 500 ms is dropped
        // With 50 honey left, the pack at position 2 costs 300, so the purchase must fail.
        StoreDetailsActivity castle = open(store, packs, 2);
        TextView castlePrice = castle.findViewById(R.id.tv_price);
        assertTrue(AppRunner.idleUntil(() -> "*300".contentEquals(castlePrice.getText()), 5000));
        castlePrice.performClick();
        confirm(castle);
        // Instead of buying, the app shows a popup whose content view holds this refusal text.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(castle, R.id.popup_content) != null
                && "道具不足,无法购买".contentEquals(((TextView) AppRunner.top(castle, R.id.popup_content)).getText()), 3000));
        assertFalse(user.stickerSets.contains(3));
        // The balance and stickerSets are unchanged, so the refused tap charged nothing.
        assertEquals(50, user.honey);
    }

    /**
     * Throws a NullPointerException if the row is not laid out, so callers wait for it first.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Taps the whole row, then waits up to 5000 ms for the details screen that the tap starts.
     */
    private static StoreDetailsActivity open(StoreActivity store, RecyclerView packs, int position) throws Exception {
        packs.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRunner.follow(StoreDetailsActivity.class, 5000);
    }

    /** Taps the confirm button of the purchase popup. */
    private static void confirm(Activity activity) throws InterruptedException {
        // Up to 3000 ms for the popup to appear; after the tap, 300 ms of idling lets the click's
        // work run before the caller checks anything.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(activity, R.id.popup_right_bt) != null, 3000));
        AppRunner.top(activity, R.id.popup_right_bt).performClick();
        AppRunner.idle(300);
    }
}
