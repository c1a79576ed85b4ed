package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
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

import standin.server.StandInServer;
import standin.server.User;

/**
 * With 40 honeypots the user buys the plant of a furniture set singly, then the rest of
 * the set at its discount, and "go decorate" takes him back to the room's warehouse.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFurnitureTest {

    private static final String PHONE = "13800011202";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void buyAnItemThenTheRestOfTheSet() throws Exception {
        User user = server.store().newUser();
        user.mobile = PHONE;
        user.pot = 40;
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.follow(StoreActivity.class, 5000);
        TextView balance = store.findViewById(R.id.tv_number);
        RecyclerView sets = ((BaseSmartRefreshLayout) store.findViewById(R.id.bsrl_items)).getRecyclerView();
        // the sticker packs show first; then the furniture tab
        assertTrue(AppRunner.idleUntil(() -> sets.getAdapter() != null && sets.getAdapter().getItemCount() > 0, 5000));
        Thread.sleep(600); // a second tap within 500 ms is dropped
        store.findViewById(R.id.tv_furniture).performClick();
        assertTrue(AppRunner.idleUntil(() -> item(sets, 0, 3) != null, 5000));
        assertEquals("40", balance.getText().toString());
        assertEquals("粉色甜心", ((TextView) sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_wares_name)).getText().toString());
        assertEquals("3", ((TextView) item(sets, 0, 3).findViewById(R.id.tv_price)).getText().toString());

        // the plant alone for 3 honeypots
        item(sets, 0, 3).performClick();
        confirm(store);
        assertTrue(AppRunner.idleUntil(() -> user.furniture.contains(13), 5000));
        assertEquals(37, user.pot);
        assertTrue(AppRunner.idleUntil(() -> "37".contentEquals(balance.getText()), 3000));

        // the three items left, 43 honeypots at 8/10, cost 34
        AppRunner.idle(300); // the row is drawn anew
        sets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_wares_name).performClick();
        StoreDetailsActivity details = AppRunner.follow(StoreDetailsActivity.class, 5000);
        assertTrue(AppRunner.texts(details.findViewById(R.id.rl_buy_all)).toString(),
                AppRunner.texts(details.findViewById(R.id.rl_buy_all)).toString().contains("34"));
        details.findViewById(R.id.rl_buy_all).performClick();
        confirm(details);
        assertTrue(AppRunner.idleUntil(() -> user.furniture.contains(10) && user.furniture.contains(11) && user.furniture.contains(12), 5000));
        assertEquals(3, user.pot);
        TextView own = details.findViewById(R.id.tv_own);
        assertTrue(AppRunner.idleUntil(() -> own.getVisibility() == View.VISIBLE, 3000));

        // "go decorate": back in the room with the warehouse open
        Thread.sleep(600); // a second tap within 500 ms is dropped
        own.performClick();
        assertTrue(details.isFinishing());
        assertTrue(store.isFinishing());
        assertTrue(AppRunner.idleUntil(() -> main.findViewById(R.id.rl_decorate).getVisibility() == View.VISIBLE, 3000));
        RecyclerView blocks = main.findViewById(R.id.rv_block);
        assertTrue(AppRunner.idleUntil(() -> blocks.getAdapter().getItemCount() == 5, 5000));
    }

    /** The view of the item at a position in the set row at a position, once laid out. */
    private static View item(RecyclerView sets, int row, int position) {
        RecyclerView.ViewHolder holder = sets.findViewHolderForAdapterPosition(row);
        RecyclerView items = holder == null ? null : holder.itemView.findViewById(R.id.rv_item);
        RecyclerView.ViewHolder item = items == null ? null : items.findViewHolderForAdapterPosition(position);
        return item == null ? null : item.itemView;
    }

    /** Taps the confirm button of the purchase popup. */
    private static void confirm(Activity activity) throws InterruptedException {
        assertTrue(AppRunner.idleUntil(() -> AppRunner.top(activity, R.id.popup_right_bt) != null, 3000));
        AppRunner.top(activity, R.id.popup_right_bt).performClick();
        AppRunner.idle(300);
    }
}
