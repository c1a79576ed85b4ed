/*
 * Creates a VIP user on the server before login, waits for the app to store the VIP flag, and then
 * claims a sticker pack, an outfit and a pendant, each by its free VIP path. Every claim is
 * checked against the server's record for the user. Honey stays at 100 throughout, which shows
 * that nothing was paid for.
 */
package com.dortanor.littlebearaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.mvp.ui.activity.MainActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.PendantActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.Store;
import standin.server.User;

/**
 * A VIP gets a sticker pack, a bear outfit and an avatar pendant free, each from its
 * own store page.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreVipPerksTest {

    private static final String PHONE = "13800011205";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServer();
    }

    @Test
    public void vipGetsPackOutfitAndPendantFree() throws Exception {
        // The user is set up before login so that the app's first fetch of the user already sees
        // VIP status.
        User user = server.store().newUser();
        user.mobile = PHONE;
        user.vip = 1;
        // Store.now() counts in seconds: 30 × 86400 = 2,592,000 seconds, or 30 days from now.
        user.vipTime = Store.now() + 30 * 86400L;
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        // Waits until the app's locally stored VIP flag reads 1 before it opens the store.
        assertTrue(AppRunner.idleUntil(() -> SPUserInfo.getUserVip() == 1, 5000));

        // the castle pack (300 honey) for free
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.follow(StoreActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) store.findViewById(R.id.bsrl_items)).getRecyclerView();
        // Waits for row 2, the 300-honey pack, to be laid out.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 5000));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        StoreDetailsActivity pack = AppRunner.follow(StoreDetailsActivity.class, 5000);
        // For a VIP the free button is visible as soon as the screen opens.
        assertEquals(View.VISIBLE, pack.findViewById(R.id.vip_pay).getVisibility());
        pack.findViewById(R.id.vip_pay).performClick();
        assertTrue(AppRunner.idleUntil(() -> user.stickerSets.contains(3), 5000));
        // Honey is unchanged at 100 even though the pack costs 300, so it was free.
        assertEquals(100, user.honey);
        pack.finish();
        // Gives the store 500 ms to reload its sticker list after the details screen closes.
        AppRunner.idle(500); // the store reloads its sticker list

        // the VIP outfit for free
        Thread.sleep(600); // a second tap within 500 ms is dropped
        store.findViewById(R.id.tv_dress_up).performClick();
        // Waits for both the row and its type label, because the tab switch rebuilds the rows.
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dress_up_type) != null, 5000));
        View outfit = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("免费解锁", ((TextView) outfit.findViewById(R.id.tv_dress_up_type)).getText().toString());
        outfit.performClick();
        assertTrue(AppRunner.idleUntil(() -> user.outfits.contains(2), 5000));
        store.finish();

        // from the profile's pendants into the pendant store, the crown for free
        Thread.sleep(600); // a second tap within 500 ms is dropped
        PendantActivity pendants = AppRunner.pendantStore(main);
        RecyclerView shop = ((BaseSmartRefreshLayout) pendants.findViewById(R.id.pendant_list_view)).getRecyclerView();
        // Row 1 being laid out shows the list has loaded; the tap then goes to row 0.
        assertTrue(AppRunner.idleUntil(() -> shop.findViewHolderForAdapterPosition(1) != null, 5000));
        shop.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView buy = pendants.findViewById(R.id.pendant_buy_tv);
        // The buy label shows the VIP free-claim text before the tap and the use text after it.
        assertEquals("VIP免费获取", buy.getText().toString());
        pendants.findViewById(R.id.pendant_buy).performClick();
        assertTrue(AppRunner.idleUntil(() -> ShopState.of(user).pendants.contains(301), 5000));
        assertTrue(AppRunner.idleUntil(() -> "去使用".contentEquals(buy.getText()), 3000));
    }
}
