/*
 * Starts the server with ads for "CSJ" and turns video playback on, then unlocks three items by
 * watching a video: a sticker pack on its details screen, an outfit on the store's dress-up tab,
 * and a pendant in the pendant store. After each unlock the test checks the server's record for
 * the user and the advert click count, which grows by one per video. Each screen is finished
 * before the next one opens. The video switch is global, so the @After method turns it off again
 * for later tests.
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
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.ShopState;
import standin.server.StandInServer;
import standin.server.User;

/**
 * With ads on and the CSJ videos playing: a non-VIP user unlocks a sticker pack, the
 * video outfit and the video pendant, each by watching a video.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreVideoTest {

    private static final String PHONE = "13800011206";
    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppRunner.startServerWithAds("CSJ");
    }

    @After
    public void noVideos() {
        // Runs even when the test fails, so a failed run cannot leave videos playing for other
        // tests.
        AppRunner.videosPlay(false);
    }

    @Test
    public void unlockPackOutfitAndPendantByVideo() throws Exception {
        // Switched on before login so that every video request in this test can succeed.
        AppRunner.videosPlay(true);
        MainActivity main = AppRunner.startAndLogIn(PHONE);
        User user = server.store().userByMobile(PHONE);

        // the flower pack (50 honey) for a video
        main.findViewById(R.id.rl_store).performClick();
        StoreActivity store = AppRunner.follow(StoreActivity.class, 5000);
        RecyclerView list = ((BaseSmartRefreshLayout) store.findViewById(R.id.bsrl_items)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        StoreDetailsActivity pack = AppRunner.follow(StoreDetailsActivity.class, 5000);
        // The ad-buy button is shown only after the details screen has loaded with ads enabled, so
        // the tap has to wait for it.
        assertTrue(AppRunner.idleUntil(() -> pack.findViewById(R.id.tv_ad_buy).getVisibility() == View.VISIBLE, 5000));
        pack.findViewById(R.id.tv_ad_buy).performClick();
        assertTrue(AppRunner.idleUntil(() -> pack.findViewById(R.id.tv_own).getVisibility() == View.VISIBLE, 5000));
        // Reads the user's fields under the store's lock so they are never seen halfway through a
        // server update.
        synchronized (server.store()) {
            assertTrue(user.stickerSets.contains(2));
            // Honey stays at 100, which shows that the video unlock cost no honey.
            assertEquals(100, user.honey);
        }
        // The count for 2 is a running total: 1 after the pack here, 2 after the outfit below.
        assertEquals(1, server.store().advertClicks(2));
        pack.finish();
        // Gives the store 500 ms to reload its sticker list after the details screen closes.
        AppRunner.idle(500); // the store reloads its sticker list

        // the outfit that a video unlocks
        Thread.sleep(600); // a second tap within 500 ms is dropped
        store.findViewById(R.id.tv_dress_up).performClick();
        // Waits until row 1 of the reloaded list carries the video-unlock label.
        assertTrue(AppRunner.idleUntil(() -> "视频解锁".equals(label(list, 1)), 5000));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row's own label changes to the owned text once the unlock succeeds, without opening
        // another screen.
        assertTrue(AppRunner.idleUntil(() -> "已拥有".equals(label(list, 1)), 5000));
        synchronized (server.store()) {
            assertTrue(user.outfits.contains(3));
        }
        assertEquals(2, server.store().advertClicks(2));
        store.finish();

        // from the profile's pendants into the pendant store, the bow of the video tab
        Thread.sleep(600); // a second tap within 500 ms is dropped
        // Goes from the main screen through the profile's pendants into the pendant store.
        PendantActivity pendants = AppRunner.pendantStore(main);
        RecyclerView shop = ((BaseSmartRefreshLayout) pendants.findViewById(R.id.pendant_list_view)).getRecyclerView();
        assertTrue(AppRunner.idleUntil(() -> shop.findViewHolderForAdapterPosition(0) != null, 5000));
        pendants.findViewById(R.id.pendant_super).performClick();
        // Waiting for exactly one item makes sure the tab's list has replaced the first list.
        assertTrue(AppRunner.idleUntil(() -> shop.getAdapter().getItemCount() == 1 && shop.findViewHolderForAdapterPosition(0) != null, 5000));
        shop.findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView buy = pendants.findViewById(R.id.pendant_buy_tv);
        // Before the tap the buy label offers video unlock; after the video plays it switches to
        // the use label.
        assertEquals("视频解锁", buy.getText().toString());
        pendants.findViewById(R.id.pendant_buy).performClick();
        assertTrue(AppRunner.idleUntil(() -> "去使用".contentEquals(buy.getText()), 5000));
        synchronized (server.store()) {
            assertTrue(ShopState.of(user).pendants.contains(311));
        }
    }

    /**
     * Returns "" instead of throwing when the row or its label is not laid out yet, so idleUntil
     * can poll it safely.
     */
    private static String label(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView type = holder == null ? null : holder.itemView.findViewById(R.id.tv_dress_up_type);
        return type == null ? "" : type.getText().toString();
    }
}
