/*
 * Walks a gift-bag purchase through the sticker event screen and checks the server's ShopState and
 * User records. Each read of those records is made inside synchronized(server.store()). The first
 * pay tap creates an unpaid order while the app reports that WeChat is missing. ShopState.paid and
 * AppRunner.weChatPaid then complete the payment. After that the set is owned, the price moves on
 * to the next bag, and the editor's sticker panel lists a second set.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickerDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickersActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.User;

/**
 * The user opens the sticker event from home, tries to buy its first gift bag with
 * WeChat Pay, which is not installed, so nothing is bought; he looks into a sticker set of the
 * bag. Once the payment goes through, the bag's set is his, in the editor's sticker panel too.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreEventTest {

    /**
     * One account for the whole test; its User record is looked up right after login.
     */
    private static final String PHONE = "13800011204";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void giftBagGivesItsStickersOnlyOncePaid() throws Exception {
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);
        main.findViewById(R.id.rl_activity).performClick();
        StickersActivity events = AppRunner.follow(StickersActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) events.findViewById(R.id.rv_list_view)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        StickerDetailsActivity event = AppRunner.follow(StickerDetailsActivity.class, 5000);
        RecyclerView bags = event.findViewById(R.id.gift_list_view);
        RecyclerView stickers = event.findViewById(R.id.rv_list_view);
        TextView pay = event.findViewById(R.id.pay_btn);
        // Waits until both lists have bound enough rows: two bags and three stickers.
        assertTrue(AppRunner.idleUntil(() -> bags.findViewHolderForAdapterPosition(1) != null
                && stickers.findViewHolderForAdapterPosition(2) != null, 5000));
        assertEquals("活动期间购买礼包即可获得限定贴纸", ((TextView) event.findViewById(R.id.gift_role_tv)).getText().toString());
        // The first bag's price.
        assertTrue(pay.getText().toString(), pay.getText().toString().contains("6.0"));

        pay.performClick();
        ShopState shop = ShopState.of(user);
        // The order must appear on the server before the WeChat toast is checked; shop state is
        // read under the store's lock.
        assertTrue(AppRunner.idleUntil(() -> {
            synchronized (server.store()) {
                return !shop.orders.isEmpty();
            }
        }, 5000));
        assertTrue(AppRunner.idleUntil(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()), 3000));
        synchronized (server.store()) {
            assertEquals("gift", shop.orders.get(0).kind);
            assertEquals(11, shop.orders.get(0).ref);
            assertFalse(shop.orders.get(0).paid);
            // Nothing is granted yet: the order is unpaid and set 4 is not owned.
            assertFalse(user.stickerSets.contains(4));
        }
        assertTrue(pay.isSelected()); // still for sale

        // the bag's first set, read-only
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        StoreDetailsActivity set = AppRunner.follow(StoreDetailsActivity.class, 5000);
        RecyclerView items = set.findViewById(R.id.tz_items);
        // The set's two items show, and the bottom bar is hidden in this read-only view.
        assertTrue(AppRunner.idleUntil(() -> items.getAdapter().getItemCount() == 2, 5000));
        assertEquals("夏日派对", ((TextView) set.findViewById(R.id.tz_name)).getText().toString());
        assertEquals(View.GONE, set.findViewById(R.id.bottom_layout).getVisibility());
        set.finish();

        // The payment goes through: WeChat Pay tells the backend and the app; the next bag is for sale
        assertEquals(1, ShopState.paid(server, user));
        AppRunner.weChatPaid();
        // 12.0 is the next bag's price, shown once the first bag is bought.
        assertTrue(AppRunner.idleUntil(() -> pay.getText().toString().contains("12.0"), 5000));
        synchronized (server.store()) {
            assertTrue(shop.orders.get(0).paid);
            assertTrue(user.stickerSets.contains(4));
        }
        event.finish();
        events.finish();
        // A new blank page from home, opened after both event screens are closed.
        EditActivity edit = AppRunner.blankPage(main);
        edit.findViewById(R.id.bt_icon).performClick();
        RecyclerView sets = edit.findViewById(R.id.rv_select_type);
        // The panel now lists two sets; the second is checked below against the name seen on the
        // set's screen.
        assertTrue(AppRunner.idleUntil(() -> sets.getAdapter() != null && sets.getAdapter().getItemCount() == 2, 5000));
        // Scrolled into view so the second holder gets bound.
        sets.scrollToPosition(1);
        assertTrue(AppRunner.idleUntil(() -> sets.findViewHolderForAdapterPosition(1) != null, 3000));
        // AppRunner.texts lists the item's texts; its toString wraps the single set name in
        // brackets.
        assertEquals("[夏日派对]", AppRunner.texts(sets.findViewHolderForAdapterPosition(1).itemView).toString());
    }
}
